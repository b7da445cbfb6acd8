/*
 * Runs an ad request on the main thread for the Tips *_REQUEST code it is given. MyTimer calls
 * requestOneHandler from its Timer thread, so the request is posted to the main looper first.
 */
package com.game.service;

import com.mi.ad.MiBannerAd;
import com.mi.ad.MiInterstitialAd;
import com.mi.ad.MiRenderingAd;
import com.mi.ad.MiRewardVideoAd;
import com.mi.ad.MiTemplateAd;
import com.mi.ad.Tips;
import com.mi.ad2.MiRenderingAd2;
import com.mi.ad2.MiRenderingAd3;
import com.mi.ad2.MiRenderingAd4;
import com.mi.ad2.MiRenderingAd5;
import com.mi.ad2.MiRenderingAd6;
import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;

/**
 * Has no instance state, so the single instance only routes codes; each code maps to one ad
 * singleton's requestAd, and two Tips constants with the same value would not compile as case
 * labels.
 */
public class HandlerManager {

    private static final String TAG = "---HandlerManager";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no locking
     * when called from the Timer thread.
     */
    private static final HandlerManager INSTANCE = new HandlerManager();

    public static HandlerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once, and the ad request runs only when the main looper reaches the posted task.
     * A caller must let the looper run before it looks for any result, as the tests do.
     */
    public void requestOneHandler(final int what) {
        // A posted Runnable runs through the handler's callback path, not through handleMessage,
        // so GlobalHandler logs nothing for these requests.
        GlobalHandler.getInstance().post(() -> {
            switch (what) {
                case Tips.BANNER_AD_REQUEST:
                    MiBannerAd.getInstance().requestAd();
                    break;
                case Tips.INTERSTITIAL_AD_REQUEST:
                    MiInterstitialAd.getInstance().requestAd();
                    break;
                case Tips.REWARD_VIDEO_AD_REQUEST:
                    MiRewardVideoAd.getInstance().requestAd();
                    break;
                case Tips.TEMPLATE_AD_REQUEST:
                    MiTemplateAd.getInstance().requestAd();
                    break;
                case Tips.RENDERING_AD_REQUEST:
                    MiRenderingAd.getInstance().requestAd();
                    break;
                case Tips.RENDERING_AD2_REQUEST:
                    MiRenderingAd2.getInstance().requestAd();
                    break;
                case Tips.RENDERING_AD3_REQUEST:
                    MiRenderingAd3.getInstance().requestAd();
                    break;
                case Tips.RENDERING_AD4_REQUEST:
                    MiRenderingAd4.getInstance().requestAd();
                    break;
                case Tips.RENDERING_AD5_REQUEST:
                    MiRenderingAd5.getInstance().requestAd();
                    break;
                case Tips.RENDERING_AD6_REQUEST:
                    MiRenderingAd6.getInstance().requestAd();
                    break;
                // Any other code, such as a *_SHOW code or 0, is only logged: no ad is requested
                // and nothing is thrown.
                default:
                    MyLog.LogE(TAG, "未知请求 " + what);
                    break;
            }
        });
    }
}
