package t4;

import com.google.android.gms.internal.ads.e7_2;

/**
 * Stand-in for Play Billing's subscription offer: its pricing phases.
 */
public final class j_2 {
    public final e7_2 b;

    public j_2(e7_2 pricingPhases) {
        this.b = pricingPhases;
    }
}
