package com.obnetia.framework.funHttp.httputil;

/**
 * The SDK server's paths, below the address in the config.
 */
public class HttpContract {

	/**
	 * The paths have no leading slash and are appended to JYSL_SERVER_URL as they are.
	 */
	public static final String SDK_AUTHLOGIN = "sdk/auth_login";
	public static final String SDK_ORDER = "sdk/order";
	public static final String SDK_EVENT = "sdk/event";
}
