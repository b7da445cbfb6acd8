/*
 * Launcher. Asks for privacy consent on first launch (MyPrivacyDialog); once agreed, reports the
 * consent to the game center, starts analytics and the ad SDK, then logs in. A successful login
 * opens MiSplashLandscapeAd, which opens the game. Refusing closes the app.
 */
package com.game.main;

import android.app.Activity;
import android.os.Bundle;

import com.mi.ad.MiAd;
import com.mi.privacy.MyPrivacyDialog;
import com.mi.sdk.SDKIntegrationMi;
import com.mi.um.UM;
import com.mi.utils.PrivacyUtil;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrivacyUtil.isPrivacyPolicyAgreed(this)) {
            start();
            return;
        }
        final MyPrivacyDialog dialog = new MyPrivacyDialog(this, this);
        dialog.setCancelable(false);
        dialog.setCallback(new MyPrivacyDialog.OnPrivacyDialogClickListener() {
            @Override
            public void onAgreeClick() {
                PrivacyUtil.setPrivacyPolicyAgreed(true, MainActivity.this);
                start();
            }

            @Override
            public void onRefuseClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void start() {
        SDKIntegrationMi.getInstance().consentPrivacy(this);
        UM.getInstance().activityInit(this);
        MiAd.getInstance().init(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        SDKIntegrationMi.getInstance().MyMiLogin(this);
    }
}
