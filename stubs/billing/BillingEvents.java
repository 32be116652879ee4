package billing;

import com.google.android.gms.internal.play_billing.BillingLogEvent;

/**
 * Stand-in for Play Billing's log-event factory.
 */
public final class BillingEvents {
    private BillingEvents() {
    }

    public static BillingLogEvent create(int reason, int type, BillingOutcome result) {
        return new BillingLogEvent(reason, type, result);
    }
}
