package app.screens;

import callbacks.Callback0;
import core.UnitValue;
import lambdas.ArityLambda;

/**
 * Callback0 that does nothing. The shared instance passes 0 to ArityLambda, matching the
 * zero-argument invoke.
 */
public final class EmptyLambda extends ArityLambda implements Callback0 {
    public static final EmptyLambda defaultInstance;

    static {
        defaultInstance = new EmptyLambda(0);
    }

    public EmptyLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
