package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's start-up task (the SDK is not served): runs the set-up on a worker. */
public final class InitializeTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitializeTask(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
