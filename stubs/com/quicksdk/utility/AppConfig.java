package com.quicksdk.utility;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  keeps the product code that Sdk.init got. */
public class AppConfig {
	private static final AppConfig INSTANCE = new AppConfig();
	private String productCode;

	public static AppConfig getInstance() {
		return INSTANCE;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
}
