/*
 * Portrait splash activity that follows the same path as the landscape one: read the optional
 * "timeout" extra, start an MMAdSplash, load into the splash container, then open
 * UnityPlayerActivity and finish. It also passes the slogan view's background color to the SDK. A
 * load error leaves at once. Skip and dismissal share the canJump flag with onResume, so the jump
 * happens once both the first resume and the ad's end have occurred.
 */
package com.mi.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.game.main.R;
import com.game.service.UnityPlayerActivity;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class MiSplashPortraitAd extends Activity {

    private static final String TAG = "---开屏";
    private MMAdSplash mAdSplash;
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_portrait_view);
        // A missing extra keeps 1000, which becomes splashAdTimeOut in requestAd.
        timeout = getIntent().getIntExtra("timeout", 1000);

        mAdSplash = new MMAdSplash(this,"YOUR_SPLASH_AD_ID");
        mAdSplash.onCreate();
        requestAd();
    }

    private void requestAd(){
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.splashAdTimeOut = timeout;

        config.setSplashActivity(this);
        config.setSplashContainer(findViewById(R.id.splash_container));
        // The slogan view's background must be a ColorDrawable, or this cast throws
        // ClassCastException. A view with no background gives null, and getColor then throws
        // NullPointerException.
        ColorDrawable colorDrawable = (ColorDrawable) findViewById(R.id.slogan_view_group).getBackground();
        config.sloganColor = colorDrawable.getColor();
        mAdSplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                MyLog.LogE(TAG, "广告被跳过");
                if(canJump){
                    goDummyHomePage();
                }else{
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError mmAdError) {
                MyLog.LogE(TAG, "广告请求失败" + mmAdError);
                // This path skips the canJump check, so a failed load leaves even before the first
                // onResume.
                goDummyHomePage();
            }

            @Override
            public void onAdShow() {
                MyLog.LogE(TAG, "广告请求成功");
            }

            @Override
            public void onAdClicked() {
                MyLog.LogE(TAG, "广告被点击");
            }

            @Override
            public void onAdDismissed() {
                MyLog.LogE(TAG, "广告被销毁");
                // Dismissal before the first resume only sets the flag, and that resume then does
                // the jump. After the first resume it jumps here directly.
                if(canJump){
                    goDummyHomePage();
                }else{
                    canJump = true;
                }
            }
        });
    }

    //跳转到UnityPlayerActivity
    private void goDummyHomePage(){
        Intent intent = new Intent(MiSplashPortraitAd.this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }

    //跳过广告时是否直接跳转
    private boolean canJump = false;
    @Override
    protected void onResume() {
        super.onResume();
        // A resume after the flag is armed always leaves. This covers returning from a screen
        // opened by an ad click, when no dismiss callback may have moved on yet.
        if(canJump){
            goDummyHomePage();
        }
        canJump = true;
    }
}
