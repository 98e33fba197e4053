package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.utility.AppConfig;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  init answers its notifier,
 * exit answers the ExitNotifier, and each lifecycle call is logged with what it was handed. */
public class Sdk {
	static final String TAG = "quicksdk";
	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String productCode, String productKey) {
		AppConfig.getInstance().setProductCode(productCode);
		Log.d(TAG, "init " + productCode);
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			QuickSDK.getInstance().initNotifier.onFailed("-1", "product code or key missing");
		} else {
			QuickSDK.getInstance().initNotifier.onSuccess();
		}
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	private void log(String call, Object arg) {
		Log.d(TAG, call + " " + arg);
	}

	public void onCreate(Activity activity) { log("onCreate", activity); }
	public void onStart(Activity activity) { log("onStart", activity); }
	public void onRestart(Activity activity) { log("onRestart", activity); }
	public void onResume(Activity activity) { log("onResume", activity); }
	public void onPause(Activity activity) { log("onPause", activity); }
	public void onStop(Activity activity) { log("onStop", activity); }
	public void onDestroy(Activity activity) { log("onDestroy", activity); }
	public void onNewIntent(Intent intent) { log("onNewIntent", intent); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult", requestCode + " " + resultCode + " " + data);
	}
}
