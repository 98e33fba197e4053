/*
 * Wraps the sdk/order POST and narrows its reply to the two SuccessCallback methods. Both are
 * called on DcHttp's background thread, not the UI thread.
 */
package com.obnetia.framework.httpcontroller;

import com.obnetia.framework.bean.DcPayParam;
import com.obnetia.framework.funHttp.httputil.BaseJsonResponse;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;

import java.util.SortedMap;

import org.json.JSONObject;

public class PartnerController {

	public interface SuccessCallback {
		void onFaile(String message);

		void onSuccess(JSONObject data);
	}

	/**
	 * Asks the SDK server for an order id; its data goes to onSuccess, a refusal's msg to onFaile.
	 */
	public static void SdkParentOrderId(SortedMap<String, String> params, DcPayParam payParam, final SuccessCallback callback) {
		DcHttp.url(HttpContract.SDK_ORDER).param(params).post(new BaseJsonResponse() {
			@Override
			public void onSuccess(JSONObject data) {
				callback.onSuccess(data);
			}

			@Override
			public void onFail(JSONObject errorData) {
				// No reply at all gives an empty message; a refusal gives the reply's msg field,
				// or an empty string when it has none.
				callback.onFaile(errorData == null ? "" : errorData.optString("msg"));
			}
		});
	}
}
