package billing;

import app.paywall.PurchaseAcknowledger;

import java.util.concurrent.Callable;

import params.PurchaseParams;

/**
 * Stand-in for Play Billing's acknowledge request. The answer, reported to the acknowledger on the
 * client's callback handler, is OK when the token names a purchase the client holds (only a test's own
 * call gives it one), otherwise that the item is not owned. The int is an unused id.
 */
public final class AcknowledgeTask implements Callable<Void> {
    private final BillingConnection client;
    private final PurchaseParams params;
    private final PurchaseAcknowledger acknowledger;

    public AcknowledgeTask(BillingConnection client, PurchaseParams params, PurchaseAcknowledger acknowledger, int id) {
        this.client = client;
        this.params = params;
        this.acknowledger = acknowledger;
    }

    @Override
    public Void call() {
        BillingOutcome result = client.holdsToken(params.purchaseToken) ? BillingResults.OK : BillingResults.ITEM_NOT_OWNED;
        client.callbackHandler().post(() -> acknowledger.onAcknowledged(result));
        return null;
    }
}
