package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' (AdMob) AdRequest: a plain ad request built from its builder.
 */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
