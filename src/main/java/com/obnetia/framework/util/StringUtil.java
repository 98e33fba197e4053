package com.obnetia.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * Parses a JSON object; null when the text is none.
	 */
	public static JSONObject toJSON(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			// Invalid text is logged and gives null, so callers must check for null.
			DcLogUtil.e("StringUtil", "not JSON: " + json);
			return null;
		}
	}
}
