/*
 * Draws the premium button's label. It is a Compose content lambda that, given the button's
 * RowScope, shows the premium_get_premium string in Colors.onAccentColor.
 */
package app.paywall;

import com.ralnevel.circle.R;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.circle.util.ComposeShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import palette.Colors;

public final class PremiumButtonContent extends Lambda implements Function3 {
    /**
     * One shared instance whose arity 3 matches invoke's scope, composer and changed-flag
     * arguments. PremiumComposables wraps it.
     */
    public static final PremiumButtonContent instance = new PremiumButtonContent(3);

    public PremiumButtonContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws when the button scope is null, before anything is drawn.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Skips only when the masked flags equal 16 and the composer allows skipping. For example,
        // changed 16 gives 16 & 81 = 16, so a skipping composer keeps the previous text.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeShims.text(StringResources_androidKt.stringResource(R.string.premium_get_premium, composer, 0),
                    null, Colors.onAccentColor, 0L, null,
                    null, null, 0L, null,
                    null,
                    0L, 0, false,
                    0, 0, null, null, composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
