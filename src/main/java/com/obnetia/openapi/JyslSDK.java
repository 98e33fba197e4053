package com.obnetia.openapi;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The SDK's entry for the game: the game hands in its activity and the callback that receives
 * every result code.
 */
public class JyslSDK {

	public interface ResultCallback {
		void onResult(int code, JSONObject data);
	}

	private static final JyslSDK INSTANCE = new JyslSDK();
	private Activity mActivity;
	private ResultCallback mResultCallback;

	public static JyslSDK getInstance() {
		return INSTANCE;
	}

	/**
	 * A later init replaces both. The activity stays referenced until then.
	 */
	public void init(Activity activity, ResultCallback callback) {
		mActivity = activity;
		mResultCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * Null until init has run.
	 */
	public ResultCallback getResultCallback() {
		return mResultCallback;
	}
}
