/*
 * Holds the arguments of one AdBanner call and replays them when invoked with a composer; the
 * Integer argument is unused.
 */
package banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of AppUtils.AdBanner: recomposes it with the same arguments. */
public final class AdBannerUpdate implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public AdBannerUpdate(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 forces the replayed call to recompose rather than skip, and defaults
        // passes through unchanged so the same parameters fall back to their defaults.
        AppUtils.AdBanner(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
