/*
 * Row-scoped label content for a Material Button that shows the localized premium string in the
 * on-accent colour, skipping itself when the composer reports no change.
 */
package app.screens;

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

/**
 * Button label that shows the premium resource string. The shared instance passes 3 to
 * Lambda, matching the three-argument invoke.
 */
public final class GetPremiumButton extends Lambda implements Function3 {
    public static final GetPremiumButton defaultInstance;

    static {
        defaultInstance = new GetPremiumButton(3);
    }

    public GetPremiumButton(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // Change flags supplied by Button; only the bits in mask 81 are tested.
        int changed = ((Number) obj3).intValue();

        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Nothing changed: let the composer skip this group
        if ((changed & 81) == 16 && composer.getSkipping()) {
            // Example: changed 16 gives 16 & 81 = 16, so the group is skipped while skipping is
            // on; changed 17 gives 17, so the text is drawn again.
            composer.skipToGroupEnd();
        } else {
            ComposeShims.text(StringResources_androidKt.stringResource(R.string.premium_get_premium, composer, 0), null, Colors.onAccentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
