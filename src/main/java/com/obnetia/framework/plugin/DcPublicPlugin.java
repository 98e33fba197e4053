package com.obnetia.framework.plugin;

import com.obnetia.openapi.JyslSDK;

import org.json.JSONObject;

public class DcPublicPlugin {

	private static final DcPublicPlugin INSTANCE = new DcPublicPlugin();

	public static DcPublicPlugin getInstance() {
		return INSTANCE;
	}

	/**
	 * Hands the server's login data to the game: result 5.
	 */
	public void loginSuccessData(JSONObject data) {
		// Runs on the caller's thread. JyslSDK.init must have run first, or the callback is null.
		JyslSDK.getInstance().getResultCallback().onResult(5, data);
	}
}
