/*
 * Decides from the clipboard whether login can use copied account credentials. IsCopyLogin reads
 * the first clipboard item as text and looks for the account and password markers. If both are
 * found, it hands them to DcAccountLoginActivity's quick login, shows dialog 9 and returns false.
 * Otherwise, or on any exception, it either shows dialog 9 (when
 * PrileLorConfig.JYSL_SLIMTOR_LIMIT_REG_FLAG is set) or starts DcPlatform.quickAndJiyan, and
 * returns true.
 */
package com.prilelor.gameapi.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obnetia.framework.PrileLorConfig;
import com.obnetia.openapi.JyslSDK;
import com.prilelor.gameapi.DcPlatform;
import com.prilelor.gameapi.activity.DcAccountLoginActivity;
import com.prilelor.gameapi.activity.DcDialogManager;

/**
 * 复制登录
 */
public class CopyLoginUtils {

    /**
     * 复制登录
     *
     * @return 是否走极验和一键登录
     */
    public static boolean IsCopyLogin(Context activity) {
        // Both flags must become true for the copied credentials to be used; finding only one of
        // them takes the fallback path.
        boolean isUsername = false, isPassword = false;
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String username = "";
            String password = "";

            // 获取内容 -- 数据
            ClipData primaryClip = cm.getPrimaryClip();

            // An absent or empty clipboard skips parsing and leaves both flags false.
            if (primaryClip != null && primaryClip.getItemCount() > 0) {

                // 从数据集中获取（粘贴）第一条文本数据
                CharSequence addedText = primaryClip.getItemAt(0).coerceToText(activity);

                String text = addedText.toString();

                if (text != null && text.contains("您的账号为") && text.contains("密码为")) {

                    // Segments are split on the full-width comma only, so text joined with ASCII
                    // commas stays as a single segment.
                    String[] strings = text.split("，");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].contains("您的账号为")) {
                            isUsername = true;
                            // Drops the first five characters, the length of the account marker,
                            // so the marker must open its segment: "您的账号为abc" yields "abc".
                            username = strings[i].substring(5, strings[i].length());
                        } else if (strings[i].contains("密码为")) {
                            isPassword = true;
                            // Drops the three-character password marker in the same way; a later
                            // matching segment overwrites any earlier value.
                            password = strings[i].substring(3, strings[i].length());
                        }
                    }

                }


            }

            if (isUsername && isPassword) {
                // The login activity instance is obtained from JyslSDK's activity rather than from
                // the context passed in.
                DcAccountLoginActivity.getInstance(JyslSDK.getInstance().getActivity()).setQuickLogin(username, password);
                DcDialogManager.show(activity, 9);
                return false;
            } else {

                if (PrileLorConfig.JYSL_SLIMTOR_LIMIT_REG_FLAG) {
                    DcDialogManager.show(activity, 9);
                } else {
                    DcPlatform.getInstance().quickAndJiyan();
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception, for example from a null clipboard manager, takes the same fallback as
            // finding no credentials.
            if (PrileLorConfig.JYSL_SLIMTOR_LIMIT_REG_FLAG) {
                DcDialogManager.show(activity, 9);
            } else {
                DcPlatform.getInstance().quickAndJiyan();
            }
            return true;
        }
    }
}
