package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal log tag (the SDK is not served): a class's name and whether it runs off Dalvik. */
public final class LogTag {
    public final String name;
    public final int notDalvik;

    public LogTag(String name, int notDalvik) {
        this.name = name;
        this.notDalvik = notDalvik;
    }
}
