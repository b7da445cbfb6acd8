/*
 * Full-screen activity that shows one splash ad in the layout's splash container, then opens
 * UnityPlayerActivity and finishes. onCreate reads an optional "timeout" extra, creates and starts
 * the MMAdSplash, and calls requestAd, whose listener sends every ending to goDummyHomePage. A
 * load error leaves at once. Skip and dismissal go through the canJump flag, which onResume also
 * sets, so the game opens once both the first resume and the ad's end have happened.
 */
package com.mi.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.main.R;
import com.game.service.UnityPlayerActivity;
import com.mi.utils.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class MiSplashLandscapeAd extends Activity {

    private static final String TAG = "---开屏";
    private MMAdSplash mAdSplash;
    private int timeout = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_landscape_view);
        // Without the extra the value stays 1000, the same as the field's start value; requestAd
        // copies it into splashAdTimeOut.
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
        // Only onError, onAdSkip and onAdDismissed can leave this screen; onAdShow and onAdClicked
        // only log.
        mAdSplash.load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                MyLog.LogE(TAG, "广告被跳过");
                // canJump is false only before the first onResume. Arming it here leaves the jump
                // to that resume.
                if(canJump){
                    goDummyHomePage();
                }else{
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError mmAdError) {
                MyLog.LogE(TAG, "广告请求失败" + mmAdError);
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
        Intent intent = new Intent(MiSplashLandscapeAd.this, UnityPlayerActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the game does not return to
        // it.
        finish();
    }

    //跳过广告时是否直接跳转
    private boolean canJump = false;
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate finds false and only arms the flag. Any later resume
        // goes straight to the game, for example returning here after an ad click opened another
        // screen.
        if(canJump){
            goDummyHomePage();
        }
        canJump = true;
    }
}
