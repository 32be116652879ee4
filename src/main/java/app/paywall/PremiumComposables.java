/*
 * Holds the premium button's content as a ComposableLambda with a fixed key, built once from
 * PremiumButtonContent.instance.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PremiumComposables {
     public static final ComposableLambda premiumButtonContent = ComposableLambdaKt.composableLambdaInstance(1508182594, false, PremiumButtonContent.instance);
}
