/*
 * Relies on Robolectric creating the app's declared Application before the test runs. That
 * Application must be CircleApp, and its start-up must already have recorded AppLovin user consent
 * and left MobileAdsSettingManager's instance marked initialized.
 */
package com.ralnevel.circle;

import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleAppTest {
    @Test
    public void startRunsTheAdsSetUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CircleApp);
        assertTrue(AppLovinPrivacySettings.hasUserConsent(RuntimeEnvironment.getApplication()));
        // the set-up ran on the calling thread and completed
        assertTrue(MobileAdsSettingManager.getInstance().initialized);
    }
}
