package app.ui.focus;

import content.ContentHelper;

import core.UnitValue;

import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import runtime.ComposeContext;

import support.LambdaBase;

/**
 * Two-argument content lambda that renders with the captured highlight flag and click callback.
 */
public final class ParamsLambda extends LambdaBase implements TwoArgFunction {
    public final boolean flag;
    public final ZeroArgFunction callback;
    public final int flags;
    public final int changedFlags;

    public ParamsLambda(boolean highlighted, ZeroArgFunction onClick, int flagBits, int changedBits) {
        super(2);
        flag = highlighted;
        callback = onClick;
        flags = flagBits;
        changedFlags = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;

        ((Number) changedArg).intValue();

        // The lowest bit is always set, e.g. flags 4 become 5; the second argument is only read as
        // a Number.
        int updatedFlags = flags | 1;
        ContentHelper.render(flag, callback, composer, updatedFlags, changedFlags);
        return UnitValue.INSTANCE;
    }
}
