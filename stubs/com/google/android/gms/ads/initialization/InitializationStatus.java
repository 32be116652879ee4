package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK's initialization status (the SDK is not served): the set-up is complete. */
public interface InitializationStatus {
}
