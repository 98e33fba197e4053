package com.quicksdk.ex;

import android.util.Log;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  logs a throwable. */
public class ExUtils {
	public static void printThrowableInfo(Throwable t) {
		Log.e("quicksdk", "exception", t);
	}
}
