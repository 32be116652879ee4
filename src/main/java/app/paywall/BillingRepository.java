/*
 * Keeps shared billing state in static fields and starts the product-detail lookups.
 * loadProductDetails builds one query for two subscription products and another for a one-time
 * product. It sends the one-time query through billingClient and hands the subscription query to a
 * ProductDetailsCallback. premiumState exposes mutablePremiumState as a read-only flow.
 */
package app.paywall;

import billing.BillingConnection;
import billing.ProductDetailsQuery;
import billing.QueryProduct;

import billingquery.ProductListParams;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import products.ProductBuilder;
import products.ProductDetailsCallback;

public final class BillingRepository {

    /**
     * Shared connection used by loadProductDetails. While it is null, that method still builds its
     * queries but sends nothing.
     */
    public static BillingConnection billingClient;

    /**
     * Starts as Kotlin's shared empty list, so readers get an empty list rather than null before
     * any products are stored.
     */
    public static List products = EmptyList.INSTANCE;

    public static final MutableStateFlow mutablePremiumState = StateFlowKt.MutableStateFlow(null);

    /**
     * Read-only view over mutablePremiumState, so it also starts out null.
     */
    public static final StateFlow premiumState = FlowKt.asStateFlow(BillingRepository.mutablePremiumState);

    /**
     * Queries the lifetime product and passes the subscription query on to the callback.
     */
    public static final void loadProductDetails() {
        System.out.println("BillingManager: getProductDetails");

        QueryProduct[] subscriptionProducts = new QueryProduct[2];
        ProductBuilder yearly = new ProductBuilder();
        yearly.productType = "subs";
        yearly.productId = "subscription_yearly_circle";
        subscriptionProducts[0] = yearly.build();
        ProductBuilder monthly = new ProductBuilder();
        monthly.productType = "subs";
        monthly.productId = "subscription_monthly_circle";
        subscriptionProducts[1] = monthly.build();
        // The yearly entry comes first and the monthly second, in the order they were put into the
        // array.
        List subscriptionList = CollectionsKt.listOf(subscriptionProducts);
        ProductListParams subscriptionParams = new ProductListParams(12, 0);
        subscriptionParams.setProductList(subscriptionList);
        ProductDetailsQuery subscriptionQuery = new ProductDetailsQuery(subscriptionParams);

        // The "inapp" type set here is the same string PaywallContent compares product.type
        // against when it decides to draw a divider row.
        ProductBuilder lifetime = new ProductBuilder();
        lifetime.productType = "inapp";
        lifetime.productId = "in_app_lifetime_circle";
        List lifetimeList = CollectionsKt.listOf(lifetime.build());
        ProductListParams lifetimeParams = new ProductListParams(12, 0);
        lifetimeParams.setProductList(lifetimeList);
        ProductDetailsQuery lifetimeQuery = new ProductDetailsQuery(lifetimeParams);

        // Read once into a local, so the null check and the call use the same reference even if
        // the static field changes between them.
        BillingConnection client = BillingRepository.billingClient;
        if (client != null) client.queryProductDetails(lifetimeQuery, new ProductDetailsCallback(subscriptionQuery, 20));
    }
}
