package com.obnetia.framework.funHttp.httputil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to a DcHttp request; each callback does nothing unless overridden. onComplete comes
 * last.
 */
public abstract class BaseJsonResponse {

	public void onSuccess(JSONObject data) {
	}

	/**
	 * Called instead of the object form when "data" is a JSON array.
	 */
	public void onSuccess(JSONArray data) {
	}

	public void onMessage(String message) {
	}

	/**
	 * errorData is null when no usable reply came back.
	 */
	public void onFail(JSONObject errorData) {
	}

	public void onComplete() {
	}
}
