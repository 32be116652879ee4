package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' (AdMob) AdError: why an ad could not be shown.
 */
public class AdError {
}
