/*
 * Manages one self-rendered feed ad from the mediation SDK, shown in a panel over the current
 * activity. initAd inflates and attaches the panel hidden and creates the MMAdFeed, and requestAd
 * then loads one ad through it. On success the ad is stored in mAd and showAd binds it to the
 * panel, sets title, description, logo, CTA label and large image, and wires the close button.
 * Every stage posts its own numbered empty message to GlobalHandler, in the 1180 to 1186 range.
 * hideAd and onDestroy work on whatever state those calls left.
 */
package com.mi.ad2;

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
import com.mi.ad.Tips;
import com.mi.utils.ActivityUtil;
import com.mi.utils.GlobalHandler;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class MiRenderingAd6 {
    /**
     * One shared instance backs all callers, so its fields describe a single ad slot and calling
     * initAd again replaces them.
     */
    private static final MiRenderingAd6 INSTANCE = new MiRenderingAd6();
    private static String TAG = "---自渲染6";
    /**
     * Latest loaded ad, read by showAd and onDestroy; it stays null until a load succeeds.
     */
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private Activity mActivity;

    private MMAdFeed mmAdFeed;

    private View mView;
    private TextView mTextView;
    private ViewGroup mViewGroup;

    public static MiRenderingAd6 getInstance() {
        return INSTANCE;
    }

    /**
     * Has to precede requestAd and showAd, since they use the mmAdFeed and mView created here.
     */
    public void initAd(Activity activity, String positionId) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_INIT);
        mActivity = activity;
        mView = ActivityUtil.getLayoutView(mActivity, R.layout.activity_rendering_ad_view);
        ViewGroup rootView = ActivityUtil.getRootView(mActivity);
        // Added to the root immediately, then hidden further down until an ad is ready to show.
        rootView.addView(mView);

        mViewGroup = mView.findViewById(R.id.view_ad_view);
        mTextView = mView.findViewById(R.id.view_ad_cta);

        // 广告初始化
        mmAdFeed = new MMAdFeed(activity.getApplication(), positionId);
        mmAdFeed.onCreate();

        mView.setVisibility(View.GONE);

    }

    public void requestAd() {
        MyLog.LogE(TAG, "请求");
        MMAdConfig config = new MMAdConfig();
        // 广告图片宽度
        config.imageWidth = 240;
        // 广告图片高度
        config.imageHeight = 240;
        // Requests a single ad; only the first list element is ever used.
        config.adCount = 1;
        config.setFeedActivity(mActivity);

        mmAdFeed.load(config, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A missing or empty result is stored as an error with code -100, but no handler
                // message follows, unlike the load-error path.
                if (null == list || list.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    MyLog.LogE(TAG, "请求成功发回值为null");
                } else {
                    // setValue on MutableLiveData is only allowed on the main thread, so this
                    // callback must run there; showAd reads the ad back from mAd.
                    if (mAd.getValue() != null) {
                        mAd.getValue().destroy();
                    }
                    mAd.setValue(list.get(0));
                    MyLog.LogE(TAG, "请求成功");
                    GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_REQUEST_SUCCEED);
                    showAd();
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                MyLog.LogE(TAG, "请求失败" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_REQUEST_ERROR);
            }
        });
        // Sent once the load has been started, independent of whether it later succeeds or fails.
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_REQUEST);
    }


    /**
     * Works entirely from mAd's current value; it runs automatically after each successful load.
     */
    public void showAd() {
        mView.setVisibility(View.VISIBLE);

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mViewGroup);
        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(mTextView);

        // view_ad_view serves as both container and ad view; clicks on it or the CTA are tracked,
        // and the callbacks post 1184, 1185 or 1186, a render error also hiding the panel.
        mAd.getValue().registerView(mActivity,
                mView.findViewById(R.id.view_ad_view),
                mViewGroup,
                clickViews,
                ctaViews,
                new FrameLayout.LayoutParams(0,0),
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        MyLog.LogE(TAG, "广告展示");
                        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_SHOW);
                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        MyLog.LogE(TAG, "广告被点击");
                        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_CLICKED);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        MyLog.LogE(TAG, "广告展示错误");
                        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD6_ERROR);
                        mView.setVisibility(View.GONE);
                    }
                },null);

        ((TextView) mView.findViewById(R.id.view_title)).setText(mAd.getValue().getTitle());
        ((TextView) mView.findViewById(R.id.view_desc)).setText(mAd.getValue().getDescription());

        ImageView iconImage =mView.findViewById(R.id.view_ad_logo);
        // Without an ad-supplied logo the bundled mi_logo resource is decoded and shown instead.
        if (mAd.getValue().getAdLogo() != null) {
            iconImage.setImageBitmap(mAd.getValue().getAdLogo());
        }else {
            MyLog.LogE(TAG, "没有广告log");
            iconImage.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.mi_logo));
        }

        // Empty or null CTA text keeps the label already in the layout.
        if (!TextUtils.isEmpty(mAd.getValue().getCTAText())) {
            mTextView.setText(mAd.getValue().getCTAText());
        }

        ImageView image = mView.findViewById(R.id.view_large_image);

        // Loads just the first image URL with both Glide caches bypassed, so each show downloads
        // it anew; with no images the view's visibility is left unchanged.
        if (mAd.getValue().getImageList().size() > 0) {
            Glide.with(mActivity).load(mAd.getValue().getImageList().get(0).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image);
            image.setVisibility(View.VISIBLE);
        }else {
            MyLog.LogE(TAG, "图片url为空");
        }

        // 关闭
        mView.findViewById(R.id.rendering_ad_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing when initAd has not yet created mView.
     */
    public void hideAd(){
        if (mView != null) {
            MyLog.LogE(TAG, "隐藏");
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * Frees the stored ad if any, without clearing mAd or touching mmAdFeed.
     */
    public void onDestroy(){
        MMFeedAd mmFeedAd = mAd.getValue();
        if (mmFeedAd != null) {
            mmFeedAd.destroy();
        }
    }
}
