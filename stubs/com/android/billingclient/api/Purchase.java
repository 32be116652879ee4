package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase: the purchase's JSON as the store sends it.
 */
public final class Purchase {
    public final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }
}
