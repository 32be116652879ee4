package com.android.billingclient.api;

import billing.BillingOutcome;

import java.util.List;

/**
 * Stand-in for Play Billing's listener of product-details answers.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingOutcome result, List productDetails);
}
