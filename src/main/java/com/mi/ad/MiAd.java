/*
 * Starts the MiMo mediation ad SDK through one shared instance, passing the app ID and key with a
 * config that has debug and staging turned off, and logs the result.
 */
package com.mi.ad;

import android.app.Activity;

import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MiAd {

    private static final String TAG = "---小米广告sdk";
    private static final MiAd INSTANCE = new MiAd();

    public static MiAd getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appID, String appKey) {
        // The outcome comes back only through the listener, so init returns before success or
        // failure is known.
        MiMoNewSdk.init(activity, appID, appKey,
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MyLog.LogE(TAG, "初始化成功");
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        // Only a fixed message is logged; errorCode is not included in it.
                        MyLog.LogE(TAG, "初始化失败");
                    }
                });
    }

}
