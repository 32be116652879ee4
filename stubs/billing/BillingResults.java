package billing;

/**
 * Stand-in for Play Billing's table of fixed results, with the response codes the store uses.
 */
public final class BillingResults {
    public static final BillingOutcome OK = new BillingOutcome(0, "");
    public static final BillingOutcome USER_CANCELED = new BillingOutcome(1, "User canceled.");
    public static final BillingOutcome NOT_READY = new BillingOutcome(-1, "Service not connected.");
    public static final BillingOutcome NOT_SUPPORTED = new BillingOutcome(-2, "Acknowledging is not supported.");
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(-3, "Timeout communicating with service.");
    /**
     * Play Billing names response code 5 DEVELOPER_ERROR; this stub calls it an invalid token.
     */
    public static final BillingOutcome INVALID_TOKEN = new BillingOutcome(5, "Invalid purchase token.");
    public static final BillingOutcome ERROR = new BillingOutcome(6, "An internal error occurred.");
    public static final BillingOutcome ITEM_NOT_OWNED = new BillingOutcome(8, "Item is not owned by the user.");

    private BillingResults() {
    }
}
