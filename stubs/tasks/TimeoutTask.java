package tasks;

import app.paywall.PurchaseAcknowledger;

import billing.BillingConnection;
import billing.BillingEvents;
import billing.BillingResults;

import misc.EventLogger;

/**
 * Stand-in for Play Billing's timeout of a request: logs it and reports the timeout result. The int
 * is an unused id.
 */
public final class TimeoutTask implements Runnable {
    private final BillingConnection client;
    private final PurchaseAcknowledger acknowledger;

    public TimeoutTask(BillingConnection client, PurchaseAcknowledger acknowledger, int id) {
        this.client = client;
        this.acknowledger = acknowledger;
    }

    @Override
    public void run() {
        ((EventLogger) client.logger).logEvent(BillingEvents.create(24, 3, BillingResults.SERVICE_TIMEOUT));
        acknowledger.onAcknowledged(BillingResults.SERVICE_TIMEOUT);
    }
}
