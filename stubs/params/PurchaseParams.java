package params;

/**
 * Stand-in for Play Billing's acknowledge parameters: the token of the purchase to acknowledge.
 */
public final class PurchaseParams {
    public String purchaseToken;

    public PurchaseParams(int id) {
    }
}
