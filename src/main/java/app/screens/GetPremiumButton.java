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
public final class GetPremiumButton extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public static final GetPremiumButton defaultInstance;

    static {
        defaultInstance = new GetPremiumButton(3);
    }

    public GetPremiumButton(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        Composer composerRaw = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();

        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        Composer composerImpl;
        // Nothing changed: let the composer skip this group
        if ((i2 & 81) == 16 && (composerImpl = composerRaw).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            int getPremium = R.string.premium_get_premium;

            // Label is drawn in onAccentColor, which is the text colour for the accent-coloured
            // premium button. 384 is the fixed flag value passed with it.
            ComposeShims.text(StringResources_androidKt.stringResource(getPremium, composerRaw, 0), null, Colors.onAccentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerRaw, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
