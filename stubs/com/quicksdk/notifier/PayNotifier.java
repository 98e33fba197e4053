package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  answers a channel payment. */
public interface PayNotifier {
	void onSuccess(String cpOrderID, String qkOrderID, String extrasParams);

	void onFailed(String cpOrderID, String qkOrderID, String error);

	void onCancel(String cpOrderID);
}
