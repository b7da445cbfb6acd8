/*
 * Stand-in for the mediation ad SDK (not part of this project). init answers on the main thread:
 * an app id and key start the SDK, so ads can load; a missing one fails and leaves it stopped.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static void init(Context context, String appId, String appKey, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        AdStandIn.MAIN.post(() -> {
            AdStandIn.started = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
            if (AdStandIn.started) {
                listener.onSuccess();
            } else {
                listener.onFailed(AdStandIn.ERROR_NOT_STARTED);
            }
        });
    }
}
