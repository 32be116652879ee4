package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' (AdMob) LoadAdError: why an ad could not be loaded.
 */
public class LoadAdError extends AdError {
}
