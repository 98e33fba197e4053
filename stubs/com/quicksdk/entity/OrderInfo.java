package com.quicksdk.entity;

import java.util.TreeMap;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  the order, kept as a map so that it logs whole. */
public class OrderInfo extends TreeMap<String, Object> {
	public void setCpOrderID(String v) { put("cpOrderID", v); }
	public void setGoodsName(String v) { put("goodsName", v); }
	public void setCount(int v) { put("count", v); }
	public void setAmount(double v) { put("amount", v); }
	public void setGoodsID(String v) { put("goodsID", v); }
	public void setGoodsDesc(String v) { put("goodsDesc", v); }
	public void setPrice(double v) { put("price", v); }
	public void setExtrasParams(String v) { put("extrasParams", v); }
}
