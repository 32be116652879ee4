package t4;

/**
 * Stand-in for Play Billing's pricing phase of a subscription offer: its formatted price.
 */
public final class i_2 {
    public final String a;

    public i_2(String formattedPrice) {
        this.a = formattedPrice;
    }
}
