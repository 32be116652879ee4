package billing;

import billingquery.ProductListParams;

import java.util.List;

/**
 * Stand-in for Play Billing's product-details query: the products asked for.
 */
public final class ProductDetailsQuery {
    public final List productList;

    public ProductDetailsQuery(ProductListParams params) {
        this.productList = params.productList;
    }
}
