package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  answers a logout. */
public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String error);
}
