package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    /**
     * A shared block wrapping GetPremiumButton under a fixed key. InfoCard uses it as its premium
     * button's label.
     */
    public static final ComposableLambda buttonContent = ComposableLambdaKt.composableLambdaInstance(
            -2106204416,
            false,
            GetPremiumButton.defaultInstance
    );
}
