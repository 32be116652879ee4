package billing;

import android.os.Handler;
import android.os.Looper;

import app.paywall.PurchaseAcknowledger;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import misc.EventLogger;

/**
 * Stand-in for Play Billing's client. The store's service is not here: this client connects to
 * nothing, answers product queries from its own product table and runs acknowledge requests on a
 * worker thread. It holds only the purchases that a test's own call to holdPurchase gives it, none by
 * default, so every start and every user's run answers unpaid. A purchase flow shows no store sheet:
 * while a purchase is held it answers OK with the held purchases (as the store does after a completed
 * purchase), otherwise that the user cancelled it, with no purchase.
 */
public class BillingConnection {
    /** The products this stand-in sells, by id: lifetime in-app, yearly and monthly subscriptions. */
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("in_app_lifetime_circle", new ProductDetails("inapp", "Lifetime", "Premium forever", new OneTimePurchaseOfferDetails("$9.99"), null));
        PRODUCTS.put("subscription_yearly_circle", new ProductDetails("subs", "Yearly", "Premium for a year",
                null, new ArrayList<>(Collections.singletonList(new SubscriptionOfferDetails(new PricingPhases(Collections.singletonList(new PricingPhase("$4.99"))))))));
        PRODUCTS.put("subscription_monthly_circle", new ProductDetails("subs", "Monthly", "Premium for a month",
                null, new ArrayList<>(Collections.singletonList(new SubscriptionOfferDetails(new PricingPhases(Collections.singletonList(new PricingPhase("$0.99"))))))));
    }

    public final BillingLogger logger = new EventLogger();
    public boolean acknowledgeSupported;
    private boolean ready;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    public void startConnection() {
        ready = true;
        acknowledgeSupported = true;
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers with the table's entry of each product asked for whose id and type match. */
    public void queryProductDetails(ProductDetailsQuery query, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(BillingResults.NOT_READY, new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (Object product : query.productList) {
            QueryProduct queryProduct = (QueryProduct) product;
            ProductDetails found = PRODUCTS.get(queryProduct.productId);
            if (found != null && found.getProductType().equals(queryProduct.productType)) {
                details.add(found);
            }
        }
        listener.onProductDetailsResponse(BillingResults.OK, details);
    }

    /**
     * Play Billing's launchBillingFlow for one product. No store sheet is shown: on the callback
     * handler the listener's purchase handler gets OK and the held purchases, or, with none held,
     * "cancelled by the user" and no purchases.
     */
    public BillingOutcome launchBillingFlow(ProductDetails productDetails, PurchaseAcknowledger listener) {
        if (!ready) {
            return BillingResults.NOT_READY;
        }
        List<Purchase> held = queryPurchases();
        handler.post(() -> listener.acknowledgePurchases(held.isEmpty() ? BillingResults.USER_CANCELED : BillingResults.OK, held.isEmpty() ? null : held));
        return BillingResults.OK;
    }

    /** The purchases the store holds for this user: those a test's own call gave this stand-in. */
    public List<Purchase> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    /** For a test's own call only: the store now holds this purchase. */
    public void holdPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** Whether a held purchase has this token (read as the acknowledger reads it). */
    public boolean holdsToken(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.json.optString("token", purchase.json.optString("purchaseToken")).equals(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the task on the worker thread; if it has not finished after the timeout, cancels it and
     * runs onTimeout on the handler. Null when the task cannot be scheduled.
     */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public Handler callbackHandler() {
        return handler;
    }

    public BillingOutcome currentErrorResult() {
        return ready ? BillingResults.ERROR : BillingResults.NOT_READY;
    }
}
