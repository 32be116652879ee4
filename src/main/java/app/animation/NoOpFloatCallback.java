/*
 * Shared one-argument callback that accepts a float and does nothing with it.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFloatCallback extends Lambda implements Function1 {
    public static final NoOpFloatCallback INSTANCE;
    static {
        INSTANCE = new NoOpFloatCallback(1);
    }

    /**
     * The argument is still unboxed, so null or a non-Number throws before Unit is returned.
     */
    @Override
    public final Object invoke(Object p0) {
        ((Number) p0).floatValue();
        return Unit.INSTANCE;
    }

    public NoOpFloatCallback(int arity) {
        super(arity);
    }
}
