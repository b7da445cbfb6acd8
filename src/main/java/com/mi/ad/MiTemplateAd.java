/*
 * Singleton that shows one template ad in an overlay placed over an activity's root view, posting
 * each step to GlobalHandler as a Tips code. initAd must run first: it inflates and adds the
 * overlay, creates the MMAdTemplate, keeps the container and background image, and hides the
 * overlay with GONE. requestAd loads into that container and, on success, stores the first ad in
 * mAd and calls showAd at once. showAd's listener makes the overlay visible on exposure and hides
 * it on dismissal. onDestroy frees the stored ad.
 */
package com.mi.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.game.main.R;
import com.mi.utils.ActivityUtil;
import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class MiTemplateAd {
    /**
     * Created when the class loads, so every caller shares this one instance and its fields.
     */
    private static final MiTemplateAd INSTANCE = new MiTemplateAd();
    private static String TAG = "---模板";

    private Activity mActivity;
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdTemplate mAdTemplate;
    private View mView;
    private ViewGroup mContainer;
    private ImageView mImageView;

    public static MiTemplateAd getInstance(){
        return INSTANCE;
    }

    public void initAd(Activity activity, String id){
        MyLog.LogE(TAG, "初始化");
        // TEMPLATE_AD_INIT is posted before any field is set.
        GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_INIT);
        mActivity = activity;
        mView = ActivityUtil.getLayoutView(activity, R.layout.fragment_template_ad_view);
        // Each call inflates and adds another overlay; after that, the fields refer only to the
        // newest one.
        ActivityUtil.getRootView(activity).addView(mView);

        mAdTemplate = new MMAdTemplate(mActivity.getApplication(), id);
        mAdTemplate.onCreate();
        mContainer = mView.findViewById(R.id.template_container);
        mImageView = mView.findViewById(R.id.template_background);

        mView.setVisibility(View.GONE);
    }

    public void requestAd(){
        MMAdConfig config = new MMAdConfig();
        config.imageHeight = 1920;
        config.imageWidth = 1080;

        // The padding is 100 pixels on each side and is set again on every request.
        mContainer.setPadding(100, 100, 100, 100);
        config.setTemplateContainer(mContainer);
        mAdTemplate.load(config, new MMAdTemplate.TemplateAdListener(){
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    // MutableLiveData.setValue throws IllegalStateException off the main thread,
                    // so this callback must arrive on the main thread.
                    if (mAd.getValue() != null) {
                        mAd.getValue().destroy();
                    }
                    mAd.setValue(ads.get(0));
                    MyLog.LogE(TAG, "请求成功");
                    GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_REQUEST_SUCCEED);
                    showAd();
                } else {
                    // An empty or null list is stored as error code -100. No Tips message is
                    // posted, and showAd is not called.
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                MyLog.LogE(TAG, "请求失败" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_REQUEST_ERROR);
            }
        });
        MyLog.LogE(TAG, "请求");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_REQUEST);
    }

    public void showAd(){
        // mAd holds null until a load has succeeded, so calling showAd before then throws
        // NullPointerException.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                MyLog.LogE(TAG, "广告加载回调");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_LOADED);
            }

            @Override
            public void onAdRenderFailed() {
                MyLog.LogE(TAG, "广告渲染失败");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_RENDER_FAILED);
            }

            @Override
            public void onError(MMAdError error) {
                MyLog.LogE(TAG, "广告展示失败" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_ERROR);
            }

            @Override
            public void onAdShow() {
                MyLog.LogE(TAG, "广告曝光回调");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_SHOW);
                // The overlay shows only from exposure, not from the earlier onAdLoaded. While the
                // background is clickable, it takes the touches, so they do not reach the views
                // under the overlay.
                mView.setVisibility(View.VISIBLE);
                mImageView.setClickable(true);
            }

            @Override
            public void onAdClicked() {
                MyLog.LogE(TAG, "广告被点击回调");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_CLICKED);
            }

            @Override
            public void onAdDismissed() {
                MyLog.LogE(TAG, "广告销毁，关闭");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.TEMPLATE_AD_DISMISSED);
                mImageView.setClickable(false);
                // INVISIBLE hides the overlay but keeps its layout space, unlike the GONE set in
                // initAd. The next exposure shows it again.
                mView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void onDestroy(){
        MMTemplateAd ad = mAd.getValue();
        // This covers the case where no load succeeded; only the ad from the latest successful
        // load is destroyed.
        if(ad != null){
            ad.destroy();
        }
    }
}
