package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag registry (the SDK is not served): reads a flag's value. */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Reader reader = new Reader();

    public static final class Reader {
        public Object get(Flag flag) {
            return flag.getValue();
        }
    }
}
