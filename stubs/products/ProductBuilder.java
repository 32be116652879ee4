package products;

import billing.QueryProduct;

/**
 * Stand-in for Play Billing's product query entry builder.
 */
public final class ProductBuilder {
    public String productId;
    public String productType;

    public QueryProduct build() {
        return new QueryProduct(productId, productType);
    }
}
