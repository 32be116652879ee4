/*
 * Zero-argument function used as the default factory of LocalBringIntoViewParent, so a lookup with
 * no provider above gives null.
 */
package app.scroll;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullRectProvider extends Lambda implements Function0 {
    /**
     * Shared zero-argument provider whose invoke() always returns null.
     */
    public static final NullRectProvider INSTANCE = new NullRectProvider(0);

    public NullRectProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
