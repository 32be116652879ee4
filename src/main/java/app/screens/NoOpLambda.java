package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback0 that only returns Unit. The shared instance passes 0 to Lambda, matching its
 * zero-argument invoke.
 */
public final class NoOpLambda extends Lambda<Object> implements Function0<Object> {
    public static final NoOpLambda defaultInstance;

    static {
        defaultInstance = new NoOpLambda(0);
    }

    public NoOpLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
