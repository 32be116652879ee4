package app.paywall;

import composables.ComposableBlock;

public abstract class PremiumComposables {
     /**
      * Built once, so every use reuses the same block and key.
      */
     public static final ComposableBlock premiumButtonContent = new ComposableBlock(1508182594, PremiumButtonContent.instance, false);
}
