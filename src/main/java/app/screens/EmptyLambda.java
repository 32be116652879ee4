package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback0 that does nothing. The shared instance passes 0 to Lambda, matching the
 * zero-argument invoke.
 */
public final class EmptyLambda extends Lambda<Object> implements Function0<Object> {
    public static final EmptyLambda defaultInstance;

    static {
        defaultInstance = new EmptyLambda(0);
    }

    public EmptyLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
