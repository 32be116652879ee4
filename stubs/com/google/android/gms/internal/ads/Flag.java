package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK start-up flag (the SDK is not served): a named flag with its value. */
public final class Flag {
    // Initialise on a worker thread, or on the second worker
    public static final Flag INITIALIZE_ON_WORKER = new Flag(Boolean.FALSE);
    public static final Flag INITIALIZE_ON_SECOND_WORKER = new Flag(Boolean.FALSE);

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
