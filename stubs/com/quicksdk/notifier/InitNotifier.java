package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  answers channel init. */
public interface InitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
