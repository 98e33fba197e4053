package com.obnetia.framework.util;

import android.app.Activity;
import android.widget.Toast;

public class DcToast {

	/**
	 * Shows the message on the UI thread, from any thread.
	 */
	public static void showMessage(final Activity activity, final String message) {
		// Posted, so this returns before the toast shows. The activity must not be null.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
