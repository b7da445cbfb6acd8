/*
 * Stand-in for the Umeng analytics SDK (not part of this project); nothing is sent anywhere.
 * It keeps the page that is showing and counts the sessions, as far as init has started it.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public static String resumedPage;
    public static int sessions;

    public static void onResume(Context context) {
        if (UMConfigure.inited) {
            resumedPage = context.getClass().getName();
            sessions++;
        }
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(resumedPage)) {
            resumedPage = null;
        }
    }
}
