/*
 * Robolectric checks of the launch path, each on a fresh app. They cover the privacy dialog on
 * first launch, agreeing leading to stored consent and the splash, and refusing closing the
 * launcher. They also cover the policy link opening its page, and the splash handing over to the
 * game screen once two seconds of main-looper time pass.
 */
package com.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.game.service.UnityPlayerActivity;
import com.mi.ad.MiSplashLandscapeAd;
import com.mi.privacy.PrivacyPolicyActivity;
import com.mi.utils.PrivacyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsPrivacyDialogAndAgreeLogsInToSplash() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.base_okBtn).performClick();
        // Runs the main-thread tasks queued by the agree path before the next activity is read;
        // without this, that activity may not have been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyUtil.isPrivacyPolicyAgreed(main));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MiSplashLandscapeAd.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void refuseClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No idling is needed here, because onRefuseClick dismisses the dialog and finishes
        // synchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_cancelBtn).performClick();
        assertTrue(main.isFinishing());
        // Refusing must not store consent, so the next launch asks again.
        assertFalse(PrivacyUtil.isPrivacyPolicyAgreed(main));
    }

    @Test
    public void policyLinkOpensPolicyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.widget.TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_text);
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        // Fires the first clickable span in the dialog text, which the test takes to be the policy
        // link.
        spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)[0].onClick(text);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so the policy screen is
        // built directly to check its close control.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.iv_close).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void splashOpensGameScreenAfterAd() {
        ActivityController<MiSplashLandscapeAd> splash = Robolectric.buildActivity(MiSplashLandscapeAd.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
    }
}
