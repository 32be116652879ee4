package o5;

import i5.t_2;

/** Stand-in for the ads SDK's request-configuration parcel (the SDK is not served). */
public final class a3_2 {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public a3_2(t_2 configuration) {
        tagForChildDirectedTreatment = configuration.a;
        tagForUnderAgeOfConsent = configuration.b;
    }
}
