package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

/**
 * Rebuilds the info card from captured arguments. The incoming int is ignored.
 */
public final class InfoCardLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final int changedTanks;
    public final String titleTextUI;
    public final AnnotatedString titleText;
    public final String descriptionTextUI;
    public final AnnotatedString description;
    public final boolean isLoggedIn;
    public final Function0 loggingIn;
    public final String extraButtonActionProp;
    public final Function0 extraButtonAction;
    public final String turnIntoPremiumTextProp;
    public final Function0 turnIntoPremium;
    public final int emptyCanisterDrawableRes;
    public final int extraChanged;
    public final int defaultFlags;

    /**
     * Argument order differs from InfoCard: isLoggedIn and loggingIn come before the extra-button
     * pair. It must follow AppUtils.AlertDialog's parameter order.
     */
    public InfoCardLambda(Modifier modifier, int changedTanks, String titleTextUI, AnnotatedString titleText, String descriptionTextUI, AnnotatedString description, boolean isLoggedIn, Function0 loggingIn, String extraButtonActionProp, Function0 extraButtonAction, String turnIntoPremiumTextProp, Function0 turnIntoPremium, int emptyCanisterDrawableRes, int extraChanged, int defaultFlags) {
        super(2);

        this.modifier = modifier;
        this.changedTanks = changedTanks;
        this.titleTextUI = titleTextUI;
        this.titleText = titleText;
        this.descriptionTextUI = descriptionTextUI;
        this.description = description;
        this.isLoggedIn = isLoggedIn;
        this.loggingIn = loggingIn;
        this.extraButtonActionProp = extraButtonActionProp;
        this.extraButtonAction = extraButtonAction;
        this.turnIntoPremiumTextProp = turnIntoPremiumTextProp;
        this.turnIntoPremium = turnIntoPremium;
        this.emptyCanisterDrawableRes = emptyCanisterDrawableRes;
        this.extraChanged = extraChanged;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // emptyCanisterDrawableRes gets bit 1 set before updateChangedFlags, the same as
        // ContentLambda. extraChanged is updated as is, and defaultFlags is passed through
        // untouched.
        AppUtils.AlertDialog(modifier, changedTanks, titleTextUI, titleText, descriptionTextUI, description, isLoggedIn, loggingIn, extraButtonActionProp, extraButtonAction, turnIntoPremiumTextProp, turnIntoPremium, composer, RecomposeScopeImplKt.updateChangedFlags(emptyCanisterDrawableRes | 0x1), RecomposeScopeImplKt.updateChangedFlags(extraChanged), defaultFlags);
        return Unit.INSTANCE;
    }
}
