package com.prilelor.gameapi;

import android.app.Activity;

import com.jiyan.onelogin.OneLogin;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.gameapi.activity.DcDialogManager;

public class DcPlatform {

	private static final DcPlatform INSTANCE = new DcPlatform();

	public static DcPlatform getInstance() {
		return INSTANCE;
	}

	/**
	 * One-click login with its captcha check; where it is not available, the account login
	 * dialog (9).
	 */
	public void quickAndJiyan() {
		Activity activity = JyslSDK.getInstance().getActivity();
		// The dialog opens only when one-click login is unavailable. Type 9 is the account login
		// dialog in DcDialogManager.
		if (!OneLogin.isAvailable(activity)) {
			DcDialogManager.show(activity, 9);
		}
	}
}
