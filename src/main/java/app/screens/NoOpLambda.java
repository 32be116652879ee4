package app.screens;

import callbacks.Callback0;
import core.UnitValue;
import lambdas.ArityLambda;

/**
 * Callback0 that only returns Unit. The shared instance passes 0 to ArityLambda, matching its
 * zero-argument invoke.
 */
public final class NoOpLambda extends ArityLambda implements Callback0 {
    public static final NoOpLambda defaultInstance;

    static {
        defaultInstance = new NoOpLambda(0);
    }

    public NoOpLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
