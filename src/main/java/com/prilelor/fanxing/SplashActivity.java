/*
 * Shows the channel splash on a white background. When the splash stops, it loads the launcher
 * activity by class name, starts it and closes itself.
 */
package com.prilelor.fanxing;

import android.content.Intent;
import android.graphics.Color;

import com.obnetia.framework.util.DcLogUtil;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    private final String MAIN_ACTIVITY_KEY = "Main_activity";
    private String mMainActivity = null;

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        DcLogUtil.d("onSplashFinish start.");
        try {

            // 启动渠道自定义的Launcher Activity
            Class<?> cls = Class.forName("com.jyslh5.web.jyslsdkactivityweb");
            Intent intent = new Intent(this, cls);
            startActivity(intent);
            // finish is skipped when the class lookup or start throws; the error is only logged
            // and the splash stays open.
            finish();
        } catch (Exception e) {
            DcLogUtil.d("onSplashFinish Exception. error: " + e.getMessage());
            e.printStackTrace();

        }
    }
}
