/*
 * Singleton wrapper over UMConfigure and MobclickAgent analytics with the channel fixed to "mi".
 * applicationInit runs the pre-initialisation from the Application, and activityInit runs the full
 * init later. onResume and onPause forward page lifecycle to MobclickAgent for session tracking.
 */
package com.mi.um;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

// 友盟统计
public class UM {
    private static UM INSTANCE = new UM();
    private static String TAG = "---\u53cb\u76df";

    private UM() {
    }

    public static UM getInstance() {
        return INSTANCE;
    }

    public void applicationInit(Application application) {
        //友盟统计sdk预初始化
        /**
         * 应用的Appkey和 Channel 通道
         */
        UMConfigure.preInit(application, "YOUR_UMENG_APPKEY", "mi");
    }

    public void activityInit(Activity activity) {
        // Uses the same key and channel as preInit, passing 1 as the device type and null as the
        // push secret.
        UMConfigure.init(activity, "YOUR_UMENG_APPKEY", "mi", 1, null);
    }

    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

}
