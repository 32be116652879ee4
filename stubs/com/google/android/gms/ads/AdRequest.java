package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdRequest (the SDK is not served): a request with no targeting. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
