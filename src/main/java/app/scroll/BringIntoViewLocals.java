package app.scroll;

import v6.c0;

public abstract class BringIntoViewLocals {
    /**
     * Its default comes from NullRectProvider, so with no provider above it the local resolves to
     * a provider that returns null.
     */
    public static final m1.i_2 LocalBringIntoViewParent = c0.F(NullRectProvider.INSTANCE);
}
