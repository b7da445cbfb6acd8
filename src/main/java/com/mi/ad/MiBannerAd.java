/*
 * Shows a banner ad inside a container view that it inflates and adds to the activity's root view,
 * using one shared instance. initAd must run first, because it sets the activity, the container
 * and the loader that requestAd and showAd read. requestAd clears the container and loads, and a
 * successful load calls showAd at once. Each stage posts an empty message with a code from 1000 to
 * 1007 to GlobalHandler. onDestroy releases the last loaded banner.
 */
package com.mi.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.main.R;
import com.mi.utils.ActivityUtil;
import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class MiBannerAd {

    private static final MiBannerAd INSTANCE = new MiBannerAd();
    private static String TAG = "---Banner";
    private Activity mActivity;
    private View mView;
    private ViewGroup mContainer;
    private MMAdBanner mAdBanner;
    /**
     * Null until the first successful load. requestAd destroys it before loading again, so the old
     * banner is released before a new one is stored.
     */
    private MMBannerAd mBannerAd;

    public static MiBannerAd getInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity, String posID) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_INIT);
        mActivity = activity;
        mView = ActivityUtil.getLayoutView(mActivity, R.layout.fragment_banner_ad_view);
        // The layout is added to the root view on every call, so calling initAd twice attaches a
        // second copy.
        ActivityUtil.getRootView(mActivity).addView(mView);
        mContainer = mView.findViewById(R.id.view_ad_container);
        mAdBanner = new MMAdBanner(mActivity.getApplication(), posID);
        mAdBanner.onCreate();
    }

    public void requestAd() {
        if (mBannerAd != null) {
            MyLog.LogE(TAG, "销毁");
            mBannerAd.destroy();
        }
        // Emptying the container removes the old banner's views before the new banner renders into
        // the same container.
        mContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 320;
        adConfig.imageHeight = 160;
        adConfig.viewWidth = 300;
        adConfig.viewHeight = 45;
        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(mActivity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty list sends no message and leaves mBannerAd unchanged.
                if (ads != null && ads.size() > 0) {
                    MyLog.LogE(TAG, "请求成功");
                    // Only the first banner in the list is kept.
                    mBannerAd = ads.get(0);
                    //请求广告回调成功展示广告
                    GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_REQUEST_SUCCEED);
                    showAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                MyLog.LogE(TAG, "请求失败" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_REQUEST_ERROR);
            }
        });
        // The 1001 request message is posted after load returns, not before the load starts.
        MyLog.LogE(TAG, "请求");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_REQUEST);
    }

    public void showAd() {
        // Called here from the load callback once mBannerAd is set. The listener only reports
        // events as messages 1004 to 1007 and never changes mBannerAd.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                MyLog.LogE(TAG, "广告曝光回调");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_SHOW);
            }

            @Override
            public void onAdClicked() {
                MyLog.LogE(TAG, "广告被点击");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_CLICKED);
            }

            @Override
            public void onAdDismissed() {
                MyLog.LogE(TAG, "广告消失");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_DISMISSED);
            }

            @Override
            public void onAdRenderFail(int errCode, String errMsg) {
                MyLog.LogE(TAG, "广告请求失败" + errCode + "\n" + errMsg);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.BANNER_AD_RENDER_FAIL);
            }
        });
    }

    public void onDestroy() {
        if (mBannerAd != null) {
            // Only the banner object is destroyed. The inflated layout stays attached to the root
            // view.
            mBannerAd.destroy();
        }
    }
}
