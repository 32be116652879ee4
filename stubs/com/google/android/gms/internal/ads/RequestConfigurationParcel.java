package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

/** Stand-in for the ads SDK's request-configuration parcel (the SDK is not served). */
public final class RequestConfigurationParcel {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        tagForChildDirectedTreatment = configuration.tagForChildDirectedTreatment;
        tagForUnderAgeOfConsent = configuration.tagForUnderAgeOfConsent;
    }
}
