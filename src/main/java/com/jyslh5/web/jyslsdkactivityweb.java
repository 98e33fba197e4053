/*
 * Starts the game inside the SDK. onCreate first registers this activity and a result callback
 * with JyslSDK. It then has the user plug-in create itself, init the SDK and init the channel, in
 * that order. Every result code the game receives is logged with its data, and code 1 also starts
 * a login. Each other callback calls super first and then the plug-in method of the same name; the
 * back key reaches default handling only when the plug-in declines it.
 */
package com.jyslh5.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obnetia.framework.util.DcLogUtil;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.fanxing.plugin.ProxyUserPlugin;

import org.json.JSONObject;

/**
 * The game's start: hands the SDK this activity and the game's result callback, inits the SDK and
 * the channel, and forwards its lifecycle and back key to the user plug-in.
 */
public class jyslsdkactivityweb extends Activity {

	private static final String TAG = "jyslsdkactivityweb";
	private final ProxyUserPlugin userPlugin = new ProxyUserPlugin();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes before the plug-in calls so that anything reading JyslSDK.getActivity, such as
		// PlatformConfig or DcDeviceUtil, finds this activity.
		JyslSDK.getInstance().init(this, new JyslSDK.ResultCallback() {
			@Override
			public void onResult(int code, JSONObject data) {
				// Tests wait for this exact "onResult <code> " prefix under this tag, so changing
				// the text breaks them.
				DcLogUtil.d(TAG, "onResult " + code + " " + data);
				// an H5 game logs in as soon as the SDK is ready
				if (code == 1) {
					userPlugin.login();
				}
			}
		});
		userPlugin.onCreate(savedInstanceState);
		userPlugin.IninSDK();
		userPlugin.initChannelSDK();
	}

	@Override
	protected void onStart() {
		super.onStart();
		userPlugin.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		userPlugin.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		userPlugin.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		userPlugin.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		userPlugin.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		userPlugin.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		userPlugin.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		userPlugin.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		userPlugin.onConfigurationChanged(newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		userPlugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		userPlugin.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {
		// True means the plug-in handled the key, as with the exit prompt PayTest checks; false
		// falls back to the default, which finishes the activity.
		if (!userPlugin.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
