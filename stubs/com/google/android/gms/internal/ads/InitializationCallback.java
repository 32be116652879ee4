package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's set-up callback (the SDK is not served): completes its manager's set-up. */
public final class InitializationCallback {
    public final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitializationCompleted() {
        manager.complete();
    }
}
