/*
 * Implements the framework's IUserPlugin by delegating to the ProxyPluginSDK singleton. Each
 * override that has a body looks the singleton up with getInstance() on every call and passes its
 * arguments through unchanged. The class holds no state of its own, so the order and timing of the
 * lifecycle, account and role calls are set entirely by whatever drives IUserPlugin and by
 * ProxyPluginSDK.
 */
package com.prilelor.fanxing.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obnetia.framework.plugin.IUserPlugin;
import com.prilelor.fanxing.ProxyPluginSDK;

import org.json.JSONObject;

/**
 * 用户插件
 */
public class ProxyUserPlugin extends IUserPlugin {
	@Override
	public void CheckUpdateFinish() {
		ProxyPluginSDK.getInstance().CheckUpdateFinish();
	}

	@Override
	public void CheckUpdateStart() {
		ProxyPluginSDK.getInstance().CheckUpdateStart();
	}

	@Override
	public void ClickEnterGameButton() {
		ProxyPluginSDK.getInstance().ClickEnterGameButton();
	}

	@Override
	public void IninSDK() {
		ProxyPluginSDK.getInstance().IninSDK();
	}

	@Override
	public void applicationOnCreate(Context application) {
		ProxyPluginSDK.getInstance().applicationOnCreate(application);
	}

	@Override
	public void arriveRole() {
		ProxyPluginSDK.getInstance().arriveRole();
	}

	@Override
	public void attachBaseContext(Context context) {
		ProxyPluginSDK.getInstance().attachBaseContext(context);
	}

	@Override
	public void closeFloat() {
		ProxyPluginSDK.getInstance().closeFloat();
	}

	@Override
	public void createRole() {
		ProxyPluginSDK.getInstance().createRole();
	}

	@Override
	public void enterGame() {
		ProxyPluginSDK.getInstance().enterGame();
	}

	@Override
	public void getCertificationInfo() {

	}

	@Override
	public void initChannelSDK() {
		ProxyPluginSDK.getInstance().initChannelSDK();
	}

	@Override
	public void initPushSDK(Context application) {
		ProxyPluginSDK.getInstance().initPushSDK(application);
	}

	@Override
	public void login() {
		// Login returns nothing here, so its outcome reaches callers only through whatever
		// ProxyPluginSDK reports.
		ProxyPluginSDK.getInstance().login();
	}

	@Override
	public void logout() {
		ProxyPluginSDK.getInstance().logout();
	}

	/**
	 * Activity results are forwarded with their request and result codes untouched, so any
	 * filtering by request code has to happen in ProxyPluginSDK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ProxyPluginSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The return value comes straight from ProxyPluginSDK, so whether the back press counts as
	 * handled is decided there.
	 */
	@Override
	public boolean onBackPressed() {
		return ProxyPluginSDK.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ProxyPluginSDK.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ProxyPluginSDK.getInstance().onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		ProxyPluginSDK.getInstance().onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		ProxyPluginSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause() {
		ProxyPluginSDK.getInstance().onPause();
	}

	/**
	 * Permission results are passed on whole, arrays included, with no filtering by request code
	 * here.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		ProxyPluginSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	public void onRestart() {
		ProxyPluginSDK.getInstance().onRestart();
	}

	@Override
	public void onResume() {
		ProxyPluginSDK.getInstance().onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		ProxyPluginSDK.getInstance().onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		ProxyPluginSDK.getInstance().onStart();
	}

	@Override
	public void onStop() {
		ProxyPluginSDK.getInstance().onStop();
	}

	@Override
	public void openIdCheck() {
		ProxyPluginSDK.getInstance().openIdCheck();
	}

	@Override
	public void roleUpLevel() {
		ProxyPluginSDK.getInstance().roleUpLevel();
	}

	@Override
	public void showFloat() {
		ProxyPluginSDK.getInstance().showFloat();
	}

	/**
	 * The JSON object is handed over as is, with no check here on its contents or on null.
	 */
	@Override
	public void showMarqueeView(JSONObject dataJson) {
		ProxyPluginSDK.getInstance().showMarqueeView(dataJson);
	}

	/**
	 * isDisplay is forwarded directly, so showing or hiding the tips is decided by ProxyPluginSDK.
	 */
	@Override
	public void showTips(boolean isDisplay) {
		ProxyPluginSDK.getInstance().showTips(isDisplay);
	}


}
