package com.prilelor.gameapi.activity;

import android.app.Activity;
import android.content.Context;

import com.obnetia.framework.util.DcLogUtil;

public class DcDialogManager {

	/**
	 * Shows the SDK dialog of the given type: 9 is the account login dialog.
	 */
	public static void show(Context context, int type) {
		if (type == 9) {
			// context must be an Activity, or the cast throws ClassCastException.
			DcAccountLoginActivity.getInstance((Activity) context).show();
		} else {
			// Any other type is only logged.
			DcLogUtil.e("DcDialogManager", "no dialog " + type);
		}
	}
}
