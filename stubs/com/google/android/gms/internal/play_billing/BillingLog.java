package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for Play Billing's logger: warnings go to the Android log.
 */
public final class BillingLog {
    private BillingLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
