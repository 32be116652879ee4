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
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;
    public final int defaults;

    public ParamsLambda(boolean enabled, Function0 onBack, int changed, int defaults) {
        super(2);
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Number) changedArg).intValue();

        // The lowest bit is always set, e.g. changed 4 becomes 5; the second argument is only read
        // as a Number.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
