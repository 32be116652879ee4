package billing;

import app.paywall.PurchaseAcknowledger;

import java.util.concurrent.Callable;

import params.PurchaseParams;

/**
 * Stand-in for Play Billing's acknowledge request. The stand-in client owns no purchases, so no token
 * names one: the answer, reported to the acknowledger on the client's callback handler, is that the
 * item is not owned. The int is an unused id.
 */
public final class AcknowledgeTask implements Callable<Void> {
    private final BillingConnection client;
    private final PurchaseAcknowledger acknowledger;

    public AcknowledgeTask(BillingConnection client, PurchaseParams params, PurchaseAcknowledger acknowledger, int id) {
        this.client = client;
        this.acknowledger = acknowledger;
    }

    @Override
    public Void call() {
        client.callbackHandler().post(() -> acknowledger.onAcknowledged(BillingResults.ITEM_NOT_OWNED));
        return null;
    }
}
