package com.google.android.gms.internal.play_billing;

import billing.BillingOutcome;

/**
 * Stand-in for Play Billing's log event: why (reason), which call (type) and the result reported.
 */
public final class BillingLogEvent {
    public final int reason;
    public final int type;
    public final BillingOutcome result;

    public BillingLogEvent(int reason, int type, BillingOutcome result) {
        this.reason = reason;
        this.type = type;
        this.result = result;
    }
}
