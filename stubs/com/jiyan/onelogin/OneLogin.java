package com.jiyan.onelogin;

import android.content.Context;

/**
 * Stand-in for the one-click login with its captcha check (a sign-in service, not rebuilt): it
 * answers that one-click login is not available here.
 */
public class OneLogin {

	public static boolean isAvailable(Context context) {
		return false;
	}
}
