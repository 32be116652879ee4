package app.screens;

import composables.ComposableBlock;

public abstract class ComposableHolder {
    /**
     * A shared block wrapping GetPremiumButton under a fixed key. InfoCard uses it as its login
     * button's label.
     */
    public static final ComposableBlock buttonContent = new ComposableBlock(
            -2106204416,
            GetPremiumButton.defaultInstance,
            false
    );
}
