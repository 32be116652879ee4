package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag set-up (the SDK is not served): flags keep their default values. */
public final class di {
    // Whether the background start-up is allowed at all
    public static final cj Aa = new cj(Boolean.FALSE);
    public static Context context;

    private di() {}

    public static void a(Context appContext) {
        context = appContext;
    }
}
