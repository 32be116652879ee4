package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's mediation adapter creator (the SDK is not served). */
public final class AdapterCreator {
}
