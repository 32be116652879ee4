package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdSize (the SDK is not served): a size in dp. */
public final class AdSize {
    // The standard 320x50 banner
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
