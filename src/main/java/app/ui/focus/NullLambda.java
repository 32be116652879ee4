/*
 * A shared zero-arity function whose invoke always returns null; Defaults uses INSTANCE as its
 * composition local's default factory.
 */
package app.ui.focus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function0 {
    public static final NullLambda INSTANCE = new NullLambda(0);

    public NullLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
