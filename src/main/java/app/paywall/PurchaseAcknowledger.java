/*
 * Acknowledges a purchase through the shared BillingRepository client and reports the outcome to a
 * callback supplied by the caller. acknowledgePurchases takes the first purchase from a query
 * result and reads its token. It then either logs an event and reports an immediate failure
 * outcome, or schedules an AcknowledgeTask together with a TimeoutTask. The failure outcomes
 * reported here pass through onAcknowledged, and the acknowledger is also handed to both scheduled
 * tasks.
 */
package app.paywall;

import android.text.TextUtils;

import billing.AcknowledgeTask;
import billing.BillingConnection;
import billing.BillingEvents;
import billing.BillingLogger;
import billing.BillingOutcome;
import billing.BillingResults;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.BillingLog;
import com.google.android.gms.internal.play_billing.BillingLogEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import misc.EventLogger;

import org.json.JSONObject;

import params.PurchaseParams;

import tasks.TimeoutTask;

public final class PurchaseAcknowledger {

    public final Function1 onAcknowledgeCallback;

    public PurchaseAcknowledger(Function1 onAcknowledgeCallback) {
        this.onAcknowledgeCallback = onAcknowledgeCallback;
    }

    /**
     * Prints the outcome, then forwards it unchanged to the stored callback.
     */
    public final void onAcknowledged(BillingOutcome billingResult) {
        Function1 cb = this.onAcknowledgeCallback;
        Intrinsics.checkNotNullParameter(cb, "$onPurchaseAcknowledged");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        System.out.println("BillingManager: acknowledgePurchase: " + billingResult);
        cb.invoke(billingResult);
    }

    // Acknowledges the first purchase returned by a successful query.
    public final void acknowledgePurchases(BillingOutcome billingResult, List purchases) {
        Function1 cb = this.onAcknowledgeCallback;
        Intrinsics.checkNotNullParameter(cb, "$onPurchaseAcknowledged");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        // A non-zero response code or a null list ends the call without invoking the callback, so
        // the caller gets no outcome in that case.
        if (billingResult.responseCode != 0 || purchases == null) return;

        // Only the first purchase is acknowledged. An empty list returns here, again without a
        // callback.
        Purchase purchase = (Purchase) CollectionsKt.firstOrNull(purchases);
        if (purchase == null) return;

        JSONObject json = purchase.json;
        // Prefers the "token" key and falls back to "purchaseToken". With org.json, a purchase
        // that has neither yields an empty string, which the isEmpty branch below reports as
        // INVALID_TOKEN.
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token == null) throw new IllegalArgumentException("Purchase token must be set");

        PurchaseParams consumeParams = new PurchaseParams(0);
        consumeParams.purchaseToken = token;

        // With no shared client, the method returns before any check and the callback is not
        // invoked.
        BillingConnection billingClient = BillingRepository.billingClient;
        if (billingClient == null) return;

        // A fresh acknowledger wrapping the same callback is used by every branch below and passed
        // to both scheduled tasks.
        PurchaseAcknowledger acknowledger = new PurchaseAcknowledger(cb);
        BillingLogger eventLogger;
        // Checks run in order: client readiness, a non-empty token, acknowledgement support, then
        // scheduling. The first check that fails logs an event with its outcome and reports it,
        // and the later checks are skipped.
        if (!billingClient.isReady()) {
            eventLogger = billingClient.logger;
            BillingOutcome notReady = BillingResults.NOT_READY;
            BillingLogEvent event = BillingEvents.create(2, 3, notReady);
            ((EventLogger) eventLogger).logEvent(event);
            acknowledger.onAcknowledged(notReady);
        } else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
            BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
            eventLogger = billingClient.logger;
            BillingOutcome invalidTokenResult = BillingResults.INVALID_TOKEN;
            BillingLogEvent event = BillingEvents.create(26, 3, invalidTokenResult);
            ((EventLogger) eventLogger).logEvent(event);
            acknowledger.onAcknowledged(invalidTokenResult);
        } else if (!billingClient.acknowledgeSupported) {
            eventLogger = billingClient.logger;
            BillingOutcome notSupportedResult = BillingResults.NOT_SUPPORTED;
            BillingLogEvent event = BillingEvents.create(27, 3, notSupportedResult);
            ((EventLogger) eventLogger).logEvent(event);
            acknowledger.onAcknowledged(notSupportedResult);
        } else if (billingClient.executeAsync(
                new AcknowledgeTask(billingClient, consumeParams, acknowledger, 3), 30000L,
                new TimeoutTask(billingClient, acknowledger, 12),
                billingClient.callbackHandler()) == null) {
            // A null return from executeAsync counts as a failure to schedule and is reported with
            // the client's current error result.
            BillingOutcome errorResult = billingClient.currentErrorResult();
            eventLogger = billingClient.logger;
            BillingLogEvent event = BillingEvents.create(25, 3, errorResult);
            ((EventLogger) eventLogger).logEvent(event);
            acknowledger.onAcknowledged(errorResult);
        }
    }
}
