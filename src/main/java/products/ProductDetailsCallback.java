package products;

import app.paywall.BillingRepository;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.ProductDetailsQuery;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Answer to the lifetime product query: publishes the lifetime product, then sends the subscription
 * query, whose answer (a callback without a further query) appends the yearly and monthly products.
 * The int is an unused id.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final ProductDetailsQuery subscriptionQuery;

    public ProductDetailsCallback(ProductDetailsQuery subscriptionQuery, int id) {
        this.subscriptionQuery = subscriptionQuery;
    }

    @Override
    public final void onProductDetailsResponse(BillingOutcome result, List productDetails) {
        if (result.responseCode != 0) return;
        if (subscriptionQuery == null) {
            BillingRepository.products = CollectionsKt.plus(BillingRepository.products, productDetails);
            return;
        }
        BillingRepository.products = productDetails;
        BillingConnection client = BillingRepository.billingClient;
        if (client != null) client.queryProductDetails(subscriptionQuery, new ProductDetailsCallback(null, 0));
    }
}
