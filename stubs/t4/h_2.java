package t4;

/**
 * Stand-in for Play Billing's one-time purchase offer: its formatted price.
 */
public final class h_2 {
    public final String a;

    public h_2(String formattedPrice) {
        this.a = formattedPrice;
    }
}
