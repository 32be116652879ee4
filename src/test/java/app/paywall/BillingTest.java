/*
 * Drives BillingRepository, PaywallViewModel and PurchaseAcknowledger against a BillingConnection
 * under Robolectric. The repository's client, product list and premium state are static. Tests
 * install a client through connected(), and disconnect() restores all three afterwards. The
 * view-model tests load product details and read the rows the view model builds. The
 * acknowledgement test walks one acknowledger through each reported outcome, collected in order in
 * reported.
 */
package app.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingResults;

import com.android.billingclient.api.Purchase;
import com.ralnevel.circle.ui.paywall.PaywallViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import misc.EventLogger;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Holds every outcome the acknowledger reports, in order. The acknowledgement test reads it by
     * index.
     */
    private final List<BillingOutcome> reported = new ArrayList<>();
    /**
     * Returning Unit.INSTANCE satisfies the Kotlin function type from Java.
     */
    private final PurchaseAcknowledger acknowledger = new PurchaseAcknowledger(result -> {
        reported.add((BillingOutcome) result);
        return Unit.INSTANCE;
    });

    @After
    public void disconnect() {
        // Static state outlives a test. Clearing it here keeps the next test from finding a
        // client, products or a premium flag.
        BillingRepository.billingClient = null;
        BillingRepository.products = CollectionsKt.emptyList();
        BillingRepository.mutablePremiumState.setValue(null);
    }

    private static BillingConnection connected() {
        BillingConnection client = new BillingConnection();
        // The acknowledgement test shows that a client that has not been started answers
        // NOT_READY.
        client.startConnection();
        BillingRepository.billingClient = client;
        return client;
    }

    @Test
    public void premiumIsUnpaidUntilSetPaid() {
        assertNotEquals(Boolean.TRUE, BillingRepository.premiumState.getValue());
        connected();
        BillingRepository.loadProductDetails();
        // Constructing the view model must not change the premium state either.
        new PaywallViewModel();
        assertNotEquals(Boolean.TRUE, BillingRepository.premiumState.getValue());
        BillingRepository.mutablePremiumState.setValue(Boolean.TRUE);
        assertEquals(Boolean.TRUE, BillingRepository.premiumState.getValue());
    }

    @Test
    public void paywallListsLifetimeThenYearlyThenMonthlyWithPrices() {
        connected();
        BillingRepository.loadProductDetails();
        PaywallViewModel viewModel = new PaywallViewModel();
        // The one-time product comes first, followed by the two subscriptions, yearly before
        // monthly.
        assertEquals(Arrays.asList(
                new PurchaseItemModel("inapp", "Lifetime", "Premium forever", "$9.99"),
                new PurchaseItemModel("subs", "Yearly", "Premium for a year", "$4.99"),
                new PurchaseItemModel("subs", "Monthly", "Premium for a month", "$0.99")),
                viewModel.products.getValue());
        // The view model's product details are the same list the repository loaded.
        assertEquals(BillingRepository.products, viewModel.mutableProductDetails.getValue());
    }

    @Test
    public void withoutAClientNoProductsAreListed() {
        BillingRepository.loadProductDetails();
        assertEquals(Collections.emptyList(), new PaywallViewModel().products.getValue());
    }

    /**
     * Each call gives the acknowledger one purchase parsed from the JSON, under an OK query
     * result.
     */
    private void acknowledge(String json) throws JSONException {
        acknowledger.acknowledgePurchases(BillingResults.OK, Collections.singletonList(new Purchase(json)));
    }

    @Test
    public void acknowledgingReportsEachFailureOnceThenTheStandInsAnswer() throws Exception {
        BillingConnection client = new BillingConnection();
        BillingRepository.billingClient = client;
        // The client is not started yet, so the purchase is reported as NOT_READY.
        acknowledge("{\"purchaseToken\":\"t1\"}");
        assertEquals(Arrays.asList(BillingResults.NOT_READY), reported);

        client.startConnection();
        // A purchase with no purchaseToken field is reported as INVALID_TOKEN.
        acknowledge("{}");
        assertEquals(BillingResults.INVALID_TOKEN, reported.get(1));

        client.acknowledgeSupported = false;
        acknowledge("{\"token\":\"t1\"}");
        // With acknowledgement unsupported, NOT_SUPPORTED is reported. By then the logger holds
        // three events.
        assertEquals(BillingResults.NOT_SUPPORTED, reported.get(2));
        assertEquals(3, ((EventLogger) client.logger).events.size());

        client.acknowledgeSupported = true;
        acknowledge("{\"purchaseToken\":\"t1\"}");
        // The answer arrives through the main looper, so the loop sleeps 10 ms and idles up to 200
        // times, about two seconds, until a fourth outcome appears.
        for (int i = 0; i < 200 && reported.size() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BillingResults.ITEM_NOT_OWNED, reported.get(3));
        // Exactly four outcomes shows that the answer was reported once.
        assertEquals(4, reported.size());

        // This client's executeAsync returns null without running the task, and the acknowledger
        // reports that as ERROR.
        BillingRepository.billingClient = new BillingConnection() {
            @Override
            public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
                return null;
            }
        };
        BillingRepository.billingClient.startConnection();
        acknowledge("{\"purchaseToken\":\"t1\"}");
        assertEquals(Arrays.asList(BillingResults.ERROR), reported.subList(4, reported.size()));

        // a failed query, or one without purchases, reports nothing
        acknowledger.acknowledgePurchases(BillingResults.ERROR, Collections.singletonList(new Purchase("{}")));
        acknowledger.acknowledgePurchases(BillingResults.OK, Collections.emptyList());
        assertEquals(5, reported.size());
        assertEquals(3, ((EventLogger) client.logger).events.size());
    }
}
