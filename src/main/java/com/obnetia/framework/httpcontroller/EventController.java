/*
 * Reports one event as a fire-and-forget POST to sdk/event. The empty response ignores every
 * outcome, and null arguments go out as empty fields.
 */
package com.obnetia.framework.httpcontroller;

import com.obnetia.framework.funHttp.httputil.BaseJsonResponse;
import com.obnetia.framework.funHttp.httputil.DcHttp;
import com.obnetia.framework.funHttp.httputil.HttpContract;

import java.util.SortedMap;
import java.util.TreeMap;

public class EventController {

	/**
	 * Reports an event to the SDK server.
	 */
	public static void sendEvent(String name, String type, String deviceId, String value) {
		SortedMap<String, String> params = new TreeMap<String, String>();
		params.put("event_name", name);
		params.put("event_type", type);
		params.put("device_id", deviceId);
		params.put("event_value", value);
		DcHttp.url(HttpContract.SDK_EVENT).param(params).post(new BaseJsonResponse() {
		});
	}
}
