package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' (AdMob) FullScreenContentCallback: told when a full-screen ad
 * is closed or could not be shown.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
