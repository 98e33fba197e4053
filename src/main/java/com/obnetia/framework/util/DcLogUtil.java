/*
 * Thin wrappers over android.util.Log; the one-argument d logs under the shared DcSdk tag.
 */
package com.obnetia.framework.util;

import android.util.Log;

public class DcLogUtil {

	private static final String TAG = "DcSdk";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
