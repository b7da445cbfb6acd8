/*
 * Shows one custom-rendered feed ad in an overlay over the activity's root view. initAd must run
 * first: it keeps the activity, attaches the hidden overlay and creates the MMAdFeed. requestAd
 * loads one ad and, on success, calls showAd, which fills the overlay and registers its views for
 * impression and click callbacks. Load and display events send empty messages with distinct codes
 * to GlobalHandler; onDestroy releases the last loaded ad.
 */
package com.mi.ad2;

import android.app.Activity;
import android.graphics.Bitmap;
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

/**
 * 自定义渲染
 */
public class MiRenderingAd2 {

    //静态变量
    private static final MiRenderingAd2 INSTANCE = new MiRenderingAd2();

    /**
     * Eagerly created single instance, so all callers share one activity, overlay and loaded ad.
     */
    public static MiRenderingAd2 getInstance() {
        return INSTANCE;
    }

    private static String TAG="---自渲染2";
    private Activity mActivity;
    private MMAdFeed mmAdFeed;
    /**
     * Latest loaded ad, read by showAd and onDestroy; setValue is called from the load callback,
     * which LiveData requires to run on the main thread.
     */
    private MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    /**
     * Last load failure; an empty result is recorded as code -100.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private View mView;
    private ViewGroup mViewGroup;
    private TextView mTextView;


    //初始化
    public void initAd(Activity activity, String unitId) {
        MyLog.LogE(TAG, "初始化");
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_INIT);
        mActivity = activity;

        //实例化自定义渲染的布局
        mView = ActivityUtil.getLayoutView(activity, R.layout.activity_rendering_ad_view);
        ViewGroup root = ActivityUtil.getRootView(activity);
        // Each call inflates and attaches a new overlay, and the fields then refer to the newest
        // one.
        root.addView(mView);

        mViewGroup = mView.findViewById(R.id.view_ad_view);
        mTextView = mView.findViewById(R.id.view_ad_cta);
        // The feed gets the application context; the activity reaches the SDK later through
        // setFeedActivity in requestAd.
        mmAdFeed = new MMAdFeed(activity.getApplication(), unitId);
        mmAdFeed.onCreate();

        //默认隐藏
        mView.setVisibility(View.GONE);
    }

    //请求广告
    public void requestAd() {
        MyLog.LogE(TAG, "请求");
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageWidth = 240;
        mmAdConfig.imageHeight = 240;
        mmAdConfig.adCount = 1;
        mmAdConfig.setFeedActivity(mActivity);
        mmAdFeed.load(mmAdConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                // A null or empty list is stored as error -100; no handler message is sent and the
                // overlay stays hidden.
                if (ads == null || ads.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    MyLog.LogE(TAG, "请求成功发回值为null");
                } else {
                    // Only the first ad is kept, and showAd runs immediately, so a successful load
                    // displays the ad without another call.
                    if (mAd.getValue() != null) {
                        mAd.getValue().destroy();
                    }
                    mAd.setValue(ads.get(0));
                    MyLog.LogE(TAG, "请求成功" );
                    GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_REQUEST_SUCCEED);
                    showAd();
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                MyLog.LogE(TAG, "请求失败"+mmAdError);
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_REQUEST_ERROR);
            }
        });
        // Code 1111 is sent right after load is issued, whatever the result turns out to be.
        GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_REQUEST);
    }

    //展示广告
    public void showAd() {

        //广告内容区域
        mView.setVisibility(View.VISIBLE);

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mViewGroup);

        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(mTextView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);

        ViewGroup viewGroup = mView.findViewById(R.id.view_ad_view);

        // Needs a loaded ad in mAd; the callbacks below report impression, click and display
        // error.
        mAd.getValue().registerView(mActivity, viewGroup, mViewGroup, clickViews,ctaViews, layoutParams, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                MyLog.LogE(TAG, "广告展示");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_SHOW);
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                MyLog.LogE(TAG, "广告被点击");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_CLICKED);
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                MyLog.LogE(TAG, "广告展示错误");
                GlobalHandler.getInstance().sendEmptyMessage(Tips.RENDERING_AD2_ERROR);
                // A display error hides the overlay after sending code 1116.
                mView.setVisibility(View.GONE);
            }
        },null);

        //设置标题
        ((TextView)mView.findViewById(R.id.view_title)).setText(mAd.getValue().getTitle());
        //设置描述
        ((TextView)mView.findViewById(R.id.view_desc)).setText(mAd.getValue().getDescription());
        //广告圆标
        ImageView imageView = mView.findViewById(R.id.view_ad_logo);
        // Without an SDK logo, the bundled mi_logo drawable is decoded and shown instead.
        if (mAd.getValue().getAdLogo()!=null){
            imageView.setImageBitmap(mAd.getValue().getAdLogo());
        }else {
            MyLog.LogE(TAG, "没有广告log");
            Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.mi_logo);
            imageView.setImageBitmap(bitmap);
        }
        //action按钮TextView设置
        if(!TextUtils.isEmpty(mAd.getValue().getCTAText())){
            mTextView.setText(mAd.getValue().getCTAText());
        }
        //设置图片
        ImageView largeImage = mView.findViewById(R.id.view_large_image);
        // Only the first image is loaded; Glide skips both disk and memory cache, so each show
        // fetches it again. The image view is made visible only when an image exists.
        if(mAd.getValue().getImageList().size()>0){
            Glide.with(mActivity)
                    .load(mAd.getValue().getImageList().get(0).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(largeImage);
            largeImage.setVisibility(View.VISIBLE);
        }else {
            MyLog.LogE(TAG, "图片url为空" );
        }

        //关闭按钮
        mView.findViewById(R.id.rendering_ad_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the overlay; the ad is kept, and this listener is set again
                // on every showAd.
                mView.setVisibility(View.GONE);
            }
        });
    }

    //隐藏
    public void hideAd() {
        // Guards calls made before initAd.
        if (mView != null){
            MyLog.LogE(TAG, "隐藏" );
            mView.setVisibility(View.GONE);
        }
    }

    //销毁
    public void onDestroy() {
        // Destroys only the latest ad; the overlay stays attached to the root view.
        if (mAd.getValue() != null) {
            MMFeedAd mmFeedAd = mAd.getValue();
            mmFeedAd.destroy();
        }
    }
}
