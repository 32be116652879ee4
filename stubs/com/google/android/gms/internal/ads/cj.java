package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK start-up flag (the SDK is not served): a named flag with its value. */
public final class cj {
    // Initialise on a worker thread (a), or on the second worker (b)
    public static final cj a = new cj(Boolean.FALSE);
    public static final cj b = new cj(Boolean.FALSE);

    private final Object value;

    public cj(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
