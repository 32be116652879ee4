package app.ui.focus;

import runtime.ProviderEntry;
import runtime.ProviderSource;

public abstract class Defaults {
    /**
     * Built with NullLambda.INSTANCE, which yields null whenever invoked.
     */
    public static final ProviderEntry DefaultProvider = new ProviderEntry(ProviderSource.INSTANCE, NullLambda.INSTANCE);
}
