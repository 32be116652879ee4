package app.paywall;

import com.ralnevel.circle.R;

import checks.Checks;

import common.UnitValue;

import graphics.ColorValue;

import lambdas.Func3;

import layoutscope.RowContentScope;

import material.TextComposables;

import runtime.ComposerApi;
import runtime.ComposerRuntime;

import support.ArityLambda;
import support.StringResources;

/**
 * One shared instance is enough because the content reads nothing but its three arguments: button
 * scope, composer and change flags.
 */
public final class PremiumButtonContent extends ArityLambda implements Func3 {
    public static final PremiumButtonContent instance = new PremiumButtonContent(3);

    public PremiumButtonContent(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowContentScope buttonScope = (RowContentScope) scopeArg;
        ComposerApi composer = (ComposerApi) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Checks.checkParameterNotNull(buttonScope, "$this$Button");
        ComposerRuntime composerImpl;
        // When the change flags under mask 81 equal 16 and the composer allows skipping, the
        // earlier text is kept; otherwise the label is emitted again.
        if ((intValue & 81) == 16 && (composerImpl = (ComposerRuntime) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextComposables.text(StringResources.stringResource(R.string.premium_get_premium, composer),
                    null, ColorValue.ON_BUTTON, 0L, null,
                    null, null, 0L, null,
                    null,
                    0L, 0, false,
                    0, 0, null, null, composer, 384, 0, 131066);
        }
        // Func3 must return a value, so Unit is returned on both paths.
        return UnitValue.INSTANCE;
    }
}
