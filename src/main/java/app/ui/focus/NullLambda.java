package app.ui.focus;

import functions.ZeroArgFunction;

import support.LambdaBase;

/**
 * Zero-argument function that always returns null; INSTANCE is the shared copy.
 */
public final class NullLambda extends LambdaBase implements ZeroArgFunction {
    public static final NullLambda INSTANCE = new NullLambda(0);

    public NullLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
