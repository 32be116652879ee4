package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Stand-in for Play Billing's pricing phases of a subscription offer.
 */
public final class e7_2 {
    public final List a;

    public e7_2(List pricingPhases) {
        this.a = pricingPhases;
    }
}
