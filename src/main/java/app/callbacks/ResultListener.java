/*
 * Single-method callback interface that hands a CallbackResult to onResult.
 */
package app.callbacks;

import results.CallbackResult;

public interface ResultListener {
    void onResult(CallbackResult result);
}
