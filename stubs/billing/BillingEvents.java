package billing;

import com.google.android.gms.internal.play_billing.m2_2;

/**
 * Stand-in for Play Billing's log-event factory.
 */
public final class BillingEvents {
    private BillingEvents() {
    }

    public static m2_2 create(int reason, int type, BillingOutcome result) {
        return new m2_2(reason, type, result);
    }
}
