package billing;

/**
 * Stand-in for Play Billing's product query entry: a product id and its type ("inapp" or "subs").
 */
public final class QueryProduct {
    public final String productId;
    public final String productType;

    public QueryProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
