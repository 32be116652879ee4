package billing;

/**
 * Stand-in for Play Billing's event logger type, which the client holds.
 */
public interface BillingLogger {
}
