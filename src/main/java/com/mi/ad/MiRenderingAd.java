/*
 * Displays a self-rendered feed ad. It inflates its own layout onto the activity's root view,
 * loads one feed ad and fills the layout's title, description, logo, call-to-action text and large
 * image from that ad. initAd must run first and leaves the layout hidden. requestAd loads, and on
 * success it stores the ad in mAd and calls showAd, which makes the layout visible and registers
 * its views with the ad so show and click events reach a listener. The layout is hidden again by a
 * render error, a tap on the close view, or hideAd. Stages post empty messages 1080 to 1086 to
 * GlobalHandler.
 */
package com.mi.ad;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.game.main.R;
import com.mi.utils.ActivityUtil;
import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class MiRenderingAd {

    private static final MiRenderingAd INSTANCE = new MiRenderingAd();
    private static String TAG = "---自渲染";
    private Activity mActivity;
    private View mView;
    /**
     * mViewGroup is passed to registerView as the main view, and mTextView is the call-to-action
     * view.
     */
    private ViewGroup mViewGroup;
    private TextView mTextView;
    private MMAdFeed mmAdFeed;
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    public static MiRenderingAd getInstance() {
        return INSTANCE;
    }

    public void initAd(Activity activity, String posID) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_INIT);
        mActivity = activity;
        mView = ActivityUtil.getLayoutView(mActivity, R.layout.activity_rendering_ad_view);
        ActivityUtil.getRootView(mActivity).addView(mView);
        mViewGroup = mView.findViewById(R.id.view_ad_view);
        mTextView = mView.findViewById(R.id.view_ad_cta);

        mmAdFeed = new MMAdFeed(mActivity.getApplication(), posID);
        mmAdFeed.onCreate();
        // The layout starts hidden, so nothing appears until showAd has an ad to fill it with.
        mView.setVisibility(View.GONE);
    }

    public void requestAd() {
        //发起广告请求，加载广告
        //发起信息流广告请求
        MyLog.LogE(TAG, "请求");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        // One ad is requested, and the callback uses only the first entry in any case.
        adConfig.adCount = 1;
        adConfig.setFeedActivity(mActivity);
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty list records error -100 in mAdError, and the layout stays
                // hidden.
                if (list != null && list.size() != 0) {
                    // 加载成功
                    if (mAd.getValue() != null) {
                        mAd.getValue().destroy();
                    }
                    mAd.setValue(list.get(0));
                    MyLog.LogE(TAG, "请求成功");
                    GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_REQUEST_SUCCEED);
                    showAd();
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    MyLog.LogE(TAG, "请求成功发回值为null");
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                MyLog.LogE(TAG, "请求失败" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_REQUEST_ERROR);
            }
        });
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_REQUEST);
    }


    public void showAd() {
        mView.setVisibility(View.VISIBLE);
        //渲染广告
        List<View> mainList = new ArrayList<>();
        mainList.add(mViewGroup);
        List<View> cta = new ArrayList<>();
        cta.add(mTextView);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(0, 0);
        // view_ad_view is looked up again here, so the same view group is passed both as the
        // container and as mViewGroup. mainList and cta hand the SDK the main view and the
        // call-to-action view.
        mAd.getValue().registerView(mActivity, mView.findViewById(R.id.view_ad_view), mViewGroup, mainList, cta, closeParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                MyLog.LogE(TAG, "广告展示");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_SHOW);
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                MyLog.LogE(TAG, "广告被点击");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_CLICKED);
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError adError) {
                MyLog.LogE(TAG, "广告展示错误");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD_ERROR);
                // On a render error the whole layout is hidden. The texts and images filled in
                // below stay in place.
                mView.setVisibility(View.GONE);
            }
        }, null);

        //获取广告应用名称
        TextView tvTitle = mView.findViewById(R.id.view_title);
        tvTitle.setText(mAd.getValue().getTitle());

        //获取广告描述
        TextView tvDesc = mView.findViewById(R.id.view_desc);
        tvDesc.setText(mAd.getValue().getDescription());

        ImageView ivLogo = mView.findViewById(R.id.view_ad_logo);
        // When the ad supplies no logo, the bundled mi_logo drawable is used instead.
        if (mAd.getValue().getAdLogo() != null) {
            ivLogo.setImageBitmap(mAd.getValue().getAdLogo());
        } else {
            MyLog.LogE(TAG, "没有广告log");
            ivLogo.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.mi_logo));
        }

        // If the CTA text is empty, the button keeps whatever text it already had, either the
        // layout's default or a previous ad's.
        if (!TextUtils.isEmpty(mAd.getValue().getCTAText())) {
            mTextView.setText(mAd.getValue().getCTAText());
        }

        //大图渲染
        ImageView imageView = mView.findViewById(R.id.view_large_image);
        // With no images, the large ImageView keeps its earlier state and only a log line is
        // written.
        if (mAd.getValue().getImageList().size() > 0) {
            // Only the first image is loaded. Disk and memory caching are both off in Glide, so
            // each show downloads the image again.
            Glide.with(mActivity).load(mAd.getValue().getImageList().get(0).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            MyLog.LogE(TAG, "图片url为空");
        }

        // Close only hides the layout. The ad stays in mAd and is not destroyed.
        mView.findViewById(R.id.rendering_ad_view_close).setOnClickListener(v -> mView.setVisibility(View.GONE));
    }

    public void hideAd() {
        // mView is null until initAd has run, so in that case hideAd does nothing.
        if (mView != null) {
            MyLog.LogE(TAG, "隐藏");
            mView.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        // mAd is never cleared after showing, so this destroys the last loaded ad whether or not
        // it was displayed.
        MMFeedAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }
}
