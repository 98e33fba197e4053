package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  login answers the
 * LoginNotifier on the UI thread with the channel user and a fresh token; logout answers the
 * LogoutNotifier; a role report is logged. */
public class User {
	private static final User INSTANCE = new User();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		final UserInfo user = new UserInfo();
		user.setUID("qk_10001");
		user.setToken(UUID.randomUUID().toString());
		Log.d(Sdk.TAG, "login " + user.getUID());
		handler.post(new Runnable() {
			@Override
			public void run() {
				QuickSDK.getInstance().loginNotifier.onSuccess(user);
			}
		});
	}

	public void logout(Activity activity) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				QuickSDK.getInstance().logoutNotifier.onSuccess();
			}
		});
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
		Log.d(Sdk.TAG, "setGameRoleInfo " + isCreate + " " + info);
	}
}
