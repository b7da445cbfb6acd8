/*
 * Shows a single self-rendered feed ad from the mediation SDK in a panel laid over an activity's
 * root view. initAd must run first: it inflates and attaches the hidden panel and creates the
 * MMAdFeed that requestAd loads from. A successful load stores the first ad in mAd and calls
 * showAd, which binds the ad to the panel's views and fills in its text and images. Each lifecycle
 * step and callback posts its own numbered empty message to GlobalHandler. hideAd, the close
 * button and onDestroy only act on state left by these earlier calls.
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

public class MiRenderingAd5 {
    /**
     * The single shared instance, so every caller drives the same panel and ad slot; a second
     * initAd call rebinds it to the new activity and position.
     */
    private static final MiRenderingAd5 INSTANCE = new MiRenderingAd5();
    private static String TAG = "---自渲染5";
    /**
     * Holds the last loaded ad; showAd and onDestroy read it from here, so showAd needs a
     * successful load first.
     */
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private Activity mActivity;

    private MMAdFeed mmAdFeed;

    private View mView;
    private TextView mTextView;
    private ViewGroup mViewGroup;

    public static MiRenderingAd5 getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before requestAd or showAd, because it creates mmAdFeed and inflates mView,
     * which both use.
     */
    public void initAd(Activity context, String positionId) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_INIT);
        mActivity = context;
        mView = ActivityUtil.getLayoutView(mActivity, R.layout.activity_rendering_ad_view);
        ViewGroup rootView = ActivityUtil.getRootView(mActivity);
        // The panel is attached to the activity root at once but kept GONE below until an ad has
        // loaded.
        rootView.addView(mView);

        mViewGroup = mView.findViewById(R.id.view_ad_view);
        mTextView = mView.findViewById(R.id.view_ad_cta);

        // 广告初始化
        mmAdFeed = new MMAdFeed(context.getApplication(), positionId);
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
        // Only one ad is asked for, and onFeedAdLoaded uses only element 0 of the result.
        config.adCount = 1;
        config.setFeedActivity(mActivity);

        mmAdFeed.load(config, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty list counts as a failure with code -100 and is kept in mAdError,
                // but unlike onFeedAdLoadError no handler message is posted.
                if (null == list || list.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    MyLog.LogE(TAG, "请求成功发回值为null");
                } else {
                    // MutableLiveData.setValue must run on the main thread, so this callback has
                    // to arrive there; the ad is stored before showAd, which reads it back from
                    // mAd.
                    if (mAd.getValue() != null) {
                        mAd.getValue().destroy();
                    }
                    mAd.setValue(list.get(0));
                    MyLog.LogE(TAG, "请求成功");
                    GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_REQUEST_SUCCEED);
                    showAd();
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                MyLog.LogE(TAG, "请求失败" + error);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_REQUEST_ERROR);
            }
        });
        // Posted as soon as the request is issued, whatever its outcome.
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_REQUEST);
    }


    /**
     * Reads mAd on every step, so it depends on a loaded ad being stored; it is called from
     * onFeedAdLoaded right after storing one.
     */
    public void showAd() {
        mView.setVisibility(View.VISIBLE);

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mViewGroup);
        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(mTextView);

        // view_ad_view is passed both as the container and as the ad view, with separate click and
        // CTA view lists; interaction callbacks post 1164, 1165 or 1166, and a render error also
        // hides the panel.
        mAd.getValue().registerView(mActivity,
                mView.findViewById(R.id.view_ad_view),
                mViewGroup,
                clickViews,
                ctaViews,
                new FrameLayout.LayoutParams(0, 0),
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        MyLog.LogE(TAG, "广告展示");
                        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_SHOW);
                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        MyLog.LogE(TAG, "广告被点击");
                        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_CLICKED);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        MyLog.LogE(TAG, "广告展示错误");
                        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD5_ERROR);
                        mView.setVisibility(View.GONE);
                    }
                }, null);

        ((TextView) mView.findViewById(R.id.view_title)).setText(mAd.getValue().getTitle());
        ((TextView) mView.findViewById(R.id.view_desc)).setText(mAd.getValue().getDescription());

        ImageView iconImage = mView.findViewById(R.id.view_ad_logo);
        // Falls back to the bundled mi_logo drawable when the ad carries no logo bitmap.
        if (mAd.getValue().getAdLogo() != null) {
            iconImage.setImageBitmap(mAd.getValue().getAdLogo());
        } else {
            MyLog.LogE(TAG, "没有广告log");
            iconImage.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.mi_logo));
        }

        // The CTA label is replaced only when the ad supplies text, so the layout's own label
        // stays otherwise.
        if (!TextUtils.isEmpty(mAd.getValue().getCTAText())) {
            mTextView.setText(mAd.getValue().getCTAText());
        }

        ImageView image = mView.findViewById(R.id.view_large_image);

        // Only the first image is shown; with disk caching off and the memory cache skipped, Glide
        // fetches the URL again on every show, and an empty list leaves the image view as it was.
        if (mAd.getValue().getImageList().size() > 0) {
            Glide.with(mActivity).load(mAd.getValue().getImageList().get(0).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image);
            image.setVisibility(View.VISIBLE);
        } else {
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
     * Checks mView first, so a call before initAd does nothing.
     */
    public void hideAd() {
        if (mView != null) {
            MyLog.LogE(TAG, "隐藏");
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * Destroys the last loaded ad if there is one; mAd still refers to it afterwards and mmAdFeed
     * is left as it is.
     */
    public void onDestroy() {
        MMFeedAd mmFeedAd = mAd.getValue();
        if (mmFeedAd != null) {
            mmFeedAd.destroy();
        }
    }
}
