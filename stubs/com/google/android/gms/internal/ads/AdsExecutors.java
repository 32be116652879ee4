package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executors (the SDK is not served). */
public final class AdsExecutors {
    public static final Executor WORKER = Executors.newSingleThreadExecutor();
    public static final Executor SECOND_WORKER = Executors.newSingleThreadExecutor();

    private AdsExecutors() {}
}
