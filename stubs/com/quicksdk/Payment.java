package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

/** Stand-in for the QuickSDK channel SDK (sign-in and billing, not rebuilt):  billing answers unpaid,
 * unless a test's own call has set the next answer. */
public class Payment {
	public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;
	private static final Payment INSTANCE = new Payment();
	private int nextAnswer = UNPAID;

	public static Payment getInstance() {
		return INSTANCE;
	}

	/** For tests only: the answer to the next payment. */
	public void setNextAnswer(int answer) {
		nextAnswer = answer;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(Sdk.TAG, "pay " + orderInfo + " " + roleInfo);
		String orderId = (String) orderInfo.get("cpOrderID");
		PayNotifier notifier = QuickSDK.getInstance().payNotifier;
		int answer = nextAnswer;
		nextAnswer = UNPAID;
		if (answer == PAID) {
			notifier.onSuccess(orderId, "qk_" + orderId, "");
		} else if (answer == CANCELLED) {
			notifier.onCancel(orderId);
		} else {
			notifier.onFailed(orderId, "", "unpaid");
		}
	}
}
