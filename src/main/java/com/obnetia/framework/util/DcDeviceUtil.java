package com.obnetia.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnetia.openapi.JyslSDK;

import java.util.UUID;

public class DcDeviceUtil {

	/**
	 * A GUID made on the first call and kept in the app's preferences.
	 */
	public static synchronized String getGUIDDeviceId() {
		SharedPreferences sp = JyslSDK.getInstance().getActivity().getSharedPreferences("dc_device", Context.MODE_PRIVATE);
		String guid = sp.getString("guid", null);
		if (guid == null) {
			guid = UUID.randomUUID().toString();
			sp.edit().putString("guid", guid).apply();
		}
		return guid;
	}
}
