package t4;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's ProductDetails: type, name, description, and either the one-time
 * offer (in-app products) or the subscription offers.
 */
public final class k_2 {
    public final String d;
    public final String f;
    public final String g;
    public final ArrayList j;
    private final h_2 oneTimeOffer;

    public k_2(String productType, String name, String description, h_2 oneTimeOffer, ArrayList offers) {
        this.d = productType;
        this.f = name;
        this.g = description;
        this.oneTimeOffer = oneTimeOffer;
        this.j = offers;
    }

    public h_2 a() {
        return oneTimeOffer;
    }
}
