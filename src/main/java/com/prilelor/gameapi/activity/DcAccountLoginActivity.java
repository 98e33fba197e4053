/*
 * A Dialog despite its name, built in code as a vertical layout with an account field above a
 * masked password field. getInstance hands back the same dialog while the owner activity stays the
 * same.
 */
package com.prilelor.gameapi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obnetia.framework.recharge.WebPayView;

/**
 * The account login dialog, one per activity, with an account field and a password field.
 */
public class DcAccountLoginActivity extends Dialog {

	private static DcAccountLoginActivity sInstance;
	private final EditText et_account, et_password;

	public static synchronized DcAccountLoginActivity getInstance(Activity activity) {
		// A recreated or different activity gets a fresh dialog, so the dialog is not shown over
		// an activity it was not built for.
		if (sInstance == null || sInstance.getOwnerActivity() != activity)
			sInstance = new DcAccountLoginActivity(activity);
		return sInstance;
	}

	private DcAccountLoginActivity(Activity activity) {
		super(activity);
		setOwnerActivity(activity);
		setTitle("账号登录");
		LinearLayout ll_main = new LinearLayout(activity);
		ll_main.setOrientation(LinearLayout.VERTICAL);
		int padding_value = WebPayView.dpToPx(activity, 16);
		ll_main.setPadding(padding_value, padding_value, padding_value, padding_value);

		et_account = new EditText(activity);
		et_account.setHint("请输入账号");
		et_password = new EditText(activity);
		et_password.setHint("请输入密码");
		// The password variation only takes effect together with TYPE_CLASS_TEXT, which is why
		// both are set; the field then hides what is typed.
		et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ll_main.addView(et_account);
		ll_main.addView(et_password);
		setContentView(ll_main);
	}

	/**
	 * Fills the fields with a copied account and password.
	 */
	public void setQuickLogin(String username, String password) {
		et_account.setText(username);
		et_password.setText(password);
	}
}
