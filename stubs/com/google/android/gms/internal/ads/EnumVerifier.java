package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK proto enum's verifier, named in message infos.
 */
public final class EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();
}
