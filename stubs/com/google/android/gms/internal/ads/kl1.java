package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK proto enum; a is its verifier, named in message infos.
 */
public final class kl1 {
    public static final kl1 a = new kl1();
}
