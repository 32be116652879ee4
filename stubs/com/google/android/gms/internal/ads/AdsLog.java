package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ads SDK's logger (the SDK is not served). */
public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {}

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
