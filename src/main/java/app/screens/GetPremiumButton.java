package app.screens;

import com.ralnevel.circle.R;

import callbacks.Callback3;
import checks.Checks;
import core.UnitValue;
import lambdas.ArityLambda;
import lambdas.ResourceStrings;
import layout.RowContentScope;
import material.TextViews;
import palette.Colors;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;

/**
 * Button label that shows the premium resource string. The shared instance passes 3 to
 * ArityLambda, matching the three-argument invoke.
 */
public final class GetPremiumButton extends ArityLambda implements Callback3 {
    public static final GetPremiumButton defaultInstance;

    static {
        defaultInstance = new GetPremiumButton(3);
    }

    public GetPremiumButton(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope buttonScope = (RowContentScope) obj;
        ComposeContext composerRaw = (ComposeContext) obj2;
        int i2 = ((Number) obj3).intValue();

        Checks.checkParameter(buttonScope, "$this$Button");
        ComposeContextImpl composerImpl;
        // Nothing changed: let the composer skip this group
        if ((i2 & 81) == 16 && (composerImpl = (ComposeContextImpl) composerRaw).isSkipping()) {
            composerImpl.skipGroup();
        } else {
            int getPremium = R.string.premium_get_premium;

            // Label is drawn in onAccentColor, which is the text colour for the accent-coloured
            // premium button. 384 is the fixed flag value passed with it.
            TextViews.text(ResourceStrings.string(getPremium, composerRaw), null, Colors.onAccentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerRaw, 384, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }
}
