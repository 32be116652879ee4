package app.screens;

import callbacks.Callback0;
import callbacks.Callback2;
import core.UnitValue;
import lambdas.ArityLambda;
import runtime.ChangedFlags;
import runtime.ComposeContext;
import styled.StyledText;
import ui.UiModifier;
import app.util.AppUtils;

/**
 * Rebuilds the info card from captured arguments. The incoming int is ignored.
 */
public final class InfoCardLambda extends ArityLambda implements Callback2 {
    public final UiModifier modifier;
    public final int changedTanks;
    public final String titleTextUI;
    public final StyledText titleText;
    public final String descriptionTextUI;
    public final StyledText description;
    public final boolean isLoggedIn;
    public final Callback0 loggingIn;
    public final String extraButtonActionProp;
    public final Callback0 extraButtonAction;
    public final String turnIntoPremiumTextProp;
    public final Callback0 turnIntoPremium;
    public final int emptyCanisterDrawableRes;
    public final int extraChanged;
    public final int defaultFlags;

    /**
     * Argument order differs from InfoCard: isLoggedIn and loggingIn come before the extra-button
     * pair. It must follow AppUtils.infoCard's parameter order.
     */
    public InfoCardLambda(UiModifier modifier, int changedTanks, String titleTextUI, StyledText titleText, String descriptionTextUI, StyledText description, boolean isLoggedIn, Callback0 loggingIn, String extraButtonActionProp, Callback0 extraButtonAction, String turnIntoPremiumTextProp, Callback0 turnIntoPremium, int emptyCanisterDrawableRes, int extraChanged, int defaultFlags) {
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
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();

        // emptyCanisterDrawableRes gets bit 1 set before ChangedFlags.update, the same as
        // ContentLambda. extraChanged is updated as is, and defaultFlags is passed through
        // untouched.
        AppUtils.infoCard(modifier, changedTanks, titleTextUI, titleText, descriptionTextUI, description, isLoggedIn, loggingIn, extraButtonActionProp, extraButtonAction, turnIntoPremiumTextProp, turnIntoPremium, composer, ChangedFlags.update(emptyCanisterDrawableRes | 0x1), ChangedFlags.update(extraChanged), defaultFlags);
        return UnitValue.INSTANCE;
    }
}
