package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails: type, name, description, and either the one-time
 * offer (in-app products) or the subscription offers.
 */
public final class ProductDetails {
    /**
     * Unlike Play Billing's ProductDetails, which is built from the store's JSON and also gives
     * the product id and title, this stub keeps only the values passed to its constructor.
     */
    private final String productType;
    private final String name;
    private final String description;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String productType, String name, String description, OneTimePurchaseOfferDetails oneTimeOffer, List<SubscriptionOfferDetails> offers) {
        this.productType = productType;
        this.name = name;
        this.description = description;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOfferDetails = offers;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    /** The one-time purchase offer: its formatted price. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        public OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    /** A subscription offer: its pricing phases. */
    public static final class SubscriptionOfferDetails {
        /**
         * Play Billing's subscription offers also carry the offer token needed to launch a
         * purchase; this stub has none.
         */
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(PricingPhases pricingPhases) {
            this.pricingPhases = pricingPhases;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The pricing phases of a subscription offer. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        public PricingPhases(List<PricingPhase> pricingPhases) {
            this.pricingPhaseList = pricingPhases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** A pricing phase of a subscription offer: its formatted price. */
    public static final class PricingPhase {
        private final String formattedPrice;

        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
