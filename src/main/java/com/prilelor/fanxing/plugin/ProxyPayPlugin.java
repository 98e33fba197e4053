/*
 * Requests a server-side order number for a purchase and hands actual payment to the
 * ProxyPluginSDK singleton. payOrderId packs the purchase fields into a key-sorted map and passes
 * it, with the DcPayParam, to PartnerController.SdkParentOrderId, then relays the reply to the
 * caller's callback. pay does no order lookup of its own and only delegates.
 */
package com.prilelor.fanxing.plugin;

import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.httpcontroller.PartnerController;
import com.obnetia.framework.plugin.IPayPlugin;
import com.obnetia.framework.util.StringUtil;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.fanxing.ProxyPluginSDK;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ProxyPayPlugin implements IPayPlugin {


	/**
	 * 向服务端获取订单号
	 */
	public static void payOrderId(String userId, DcPayParam payParam, PartnerController.SuccessCallback callback) {
		// TreeMap keeps the parameters ordered by key, so iterating over them gives the same order
		// whatever order they were put in.
		SortedMap<String, String> params = new TreeMap<String, String>();
		params.put("userID", userId);
		params.put("productId", payParam.getProductId());
		params.put("productName", payParam.getProductName());
		// Price becomes a string by concatenation, so a price of 6 is sent as "6".
		params.put("money", "" + payParam.getPrice());
		params.put("roleID", payParam.getRoleId());
		params.put("roleName", payParam.getRoleName());
		params.put("extension", payParam.getExtension());
		PartnerController.SdkParentOrderId(params, payParam, new PartnerController.SuccessCallback() {
			@Override
			public void onFaile(String message) {
				// A failure is reported twice: first to the global result callback with code 11
				// and a JSON message, then to the caller's callback.
				JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'获取订单号失败'}"));
				// callback may be null, and the global failure report above still goes out in that
				// case.
				if (callback != null) {
					callback.onFaile(message);
				}

			}

			@Override
			public void onSuccess(JSONObject response) {
				// On success nothing is reported globally, so a null callback means the response
				// is dropped.
				if (callback != null) {
					callback.onSuccess(response);
				}
			}
		});
	}

	/**
	 * 支付
	 */
	@Override
	public void pay(DcPayParam payParam) {
		ProxyPluginSDK.getInstance().pay(payParam);
	}

}
