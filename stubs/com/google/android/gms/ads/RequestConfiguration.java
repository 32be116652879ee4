package com.google.android.gms.ads;

/** Stand-in for the ads SDK's RequestConfiguration (the SDK is not served): -1 leaves a tag unset. */
public final class RequestConfiguration {
    // Child-directed and under-age-of-consent tags
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
