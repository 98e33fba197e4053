package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  answers the channel exit. */
public interface ExitNotifier {
	void onSuccess();

	void onFailed(String code, String error);
}
