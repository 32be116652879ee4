package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag set-up (the SDK is not served): flags keep their default values. */
public final class Flags {
    // Whether the background start-up is allowed at all
    public static final Flag BACKGROUND_START_UP = new Flag(Boolean.FALSE);
    public static Context context;

    private Flags() {}

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
