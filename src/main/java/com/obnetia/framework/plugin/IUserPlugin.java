/*
 * Abstract contract for the user plug-in. Its lifecycle methods mirror the Activity callbacks of
 * the same name, and the rest cover SDK init, account, role-report and UI calls.
 * jyslsdkactivityweb calls onCreate, IninSDK and initChannelSDK in that order, then forwards each
 * lifecycle callback after its own super call.
 */
package com.obnetia.framework.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * The user plug-in that the SDK hands the game's account, role and lifecycle calls to.
 */
public abstract class IUserPlugin {

	public abstract void CheckUpdateFinish();
	public abstract void CheckUpdateStart();
	public abstract void ClickEnterGameButton();
	public abstract void IninSDK();
	public abstract void applicationOnCreate(Context application);
	public abstract void arriveRole();
	public abstract void attachBaseContext(Context context);
	public abstract void closeFloat();
	public abstract void createRole();
	public abstract void enterGame();
	public abstract void getCertificationInfo();
	public abstract void initChannelSDK();
	public abstract void initPushSDK(Context application);
	public abstract void login();
	public abstract void logout();
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	/**
	 * Returns true when the key was handled, so the activity skips its default back handling.
	 */
	public abstract boolean onBackPressed();
	public abstract void onConfigurationChanged(Configuration newConfig);
	public abstract void onCreate(Bundle savedInstanceState);
	public abstract void onDestroy();
	public abstract void onNewIntent(Intent intent);
	public abstract void onPause();
	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	public abstract void onRestart();
	public abstract void onResume();
	public abstract void onSaveInstanceState(Bundle outState);
	public abstract void onStart();
	public abstract void onStop();
	public abstract void openIdCheck();
	public abstract void roleUpLevel();
	public abstract void showFloat();
	public abstract void showMarqueeView(JSONObject dataJson);
	public abstract void showTips(boolean isDisplay);
}
