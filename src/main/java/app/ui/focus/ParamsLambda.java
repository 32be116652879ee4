package app.ui.focus;

import androidx.activity.compose.BackHandlerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

/**
 * Two-argument restart lambda that renders BackHandler with the captured enabled flag and back callback.
 */
public final class ParamsLambda extends Lambda implements Function2 {
    public final boolean flag;
    public final Function0 callback;
    public final int flags;
    public final int changedFlags;

    public ParamsLambda(boolean enabled, Function0 onBack, int flagBits, int changedBits) {
        super(2);
        flag = enabled;
        callback = onBack;
        flags = flagBits;
        changedFlags = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Number) changedArg).intValue();

        // The lowest bit is always set, e.g. flags 4 become 5; the second argument is only read as
        // a Number.
        int updatedFlags = flags | 1;
        BackHandlerKt.BackHandler(flag, callback, composer, updatedFlags, changedFlags);
        return Unit.INSTANCE;
    }
}
