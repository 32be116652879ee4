package app.screens;

import callbacks.Callback0;
import callbacks.Callback3;
import checks.Checks;
import composables.ComposableBlock;
import core.UnitValue;
import fonts.TextWeight;
import keys.KeyHashes;
import lambdas.ArityLambda;
import layout.Arrangements;
import layout.ColumnContentScope;
import layout.ColumnLayout;
import layout.InsetValues;
import levels.LabelLambda;
import material.ButtonPalette;
import material.ButtonStyles;
import material.TextViews;
import measure.MeasureRule;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import palette.Colors;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.ContentUpdater;
import runtime.LocalValues;
import runtime.NodeApplier;
import styled.StyledText;
import textstyle.TextAlignment;
import theme.ThemeColors;
import transitions.TextLambda;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlign;
import ui.UiModifier;
import uihelpers.ComposeHelpers;
import uihelpers.Painters;
import widgets.Widgets;

/**
 * Card body: an icon, an optional title, an optional description, then up to three buttons. All
 * content is fixed when the object is constructed.
 */
public final class InfoCard extends ArityLambda implements Callback3 {
    public final int icon;
    public final int changedTanks;
    public final String titleTextUI;
    public final StyledText titleText;
    public final String descriptionTextUI;
    public final StyledText description;
    public final String extraButtonActionProp;
    public final Callback0 extraButtonAction;
    public final String turnIntoPremiumTextProp;
    public final Callback0 turnIntoPremium;
    public final int recoveredTanks;
    public final boolean isLoggedIn;
    public final Callback0 loggingIn;

    public InfoCard(int i, int i2, String str, StyledText styledTitle, String str2, StyledText styledDescription, String str3, Callback0 extraAction, String str4, Callback0 premiumAction, int i3, boolean z, Callback0 loginAction) {
        super(3);

        this.icon = i;
        this.changedTanks = i2;
        this.titleTextUI = str;
        this.titleText = styledTitle;
        this.descriptionTextUI = str2;
        this.description = styledDescription;
        this.extraButtonActionProp = str3;
        this.extraButtonAction = extraAction;
        this.turnIntoPremiumTextProp = str4;
        this.turnIntoPremium = premiumAction;
        this.recoveredTanks = i3;
        this.isLoggedIn = z;
        this.loggingIn = loginAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContentScope BoxWithConstraints = (ColumnContentScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int changed = ((Number) obj3).intValue();
        Checks.checkParameter(BoxWithConstraints, "$this$Card");
        UnitValue unit = UnitValue.INSTANCE;
        // Nothing changed: let the composer skip this group
        if ((changed & 0x51) == 16) {
            ComposeContextImpl skippingComposer = (ComposeContextImpl) composer;
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipGroup();
                return unit;
            }
        }

        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UiModifier fillMaxWidthOfRow = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
        float padding = 16;
        UiModifier paddedColumn = androidx.compose.foundation.layout.a_2.j(fillMaxWidthOfRow, 0.0F, padding, 1);
        HorizontalAlign alignment = Alignments.centered;
        Callback0 extraAction = extraButtonAction;
        Callback0 premiumAction = turnIntoPremium;
        Callback0 loginAction = loggingIn;

        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // The groups and the node opened from here on are closed by the four endGroup calls before
        // the return. Adding or removing a start needs a matching end.
        composerImpl.startGroup(-483455358);

        MeasureRule columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, alignment, composerImpl);
        composerImpl.startGroup(-1323940314);

        int hashCode = composerImpl.keyHash;
        LocalValues locals = composerImpl.currentLocals();
        NodeFactory nodeFactory = NodeSetters.factory;
        ComposableBlock modifier2 = androidx.compose.ui.layout.a_2.f(paddedColumn);
        // Creating a node needs a NodeApplier. Any other applier is reported and the call throws.
        boolean hasNodeApplier = composerImpl.applier instanceof NodeApplier;
        UnitValue descriptionResult = null;
        if (!hasNodeApplier) {
            Widgets.reportInvalidApplier();
            throw null;
        }
        composerImpl.startNode();
        // On first insertion a fresh node is created; on recomposition the existing node is
        // reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeHelpers.update(composerImpl, columnMeasurePolicy, NodeSetters.setMeasureRule);
        ComposeHelpers.update(composerImpl, locals, NodeSetters.setLocals);
        NodeSetter setCompositeKeyHash = NodeSetters.setKeyHash;
        // The key hash is written only when inserting or when the stored slot differs, which
        // avoids a redundant node update.
        if (composerImpl.inserting || !Checks.areEqual(composerImpl.nextSlot(), hashCode)) {
            KeyHashes.apply(hashCode, composerImpl, hashCode, setCompositeKeyHash);
        }
        modifier2.invoke(new ContentUpdater(composerImpl), composerImpl, 0);
        composerImpl.startGroup(2058660585);

        androidx.compose.foundation.a_2.b(Painters.load(icon, composerImpl), "icon",
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.d(modifier, 0.25F), false),
                null, null, 0.0F, null, composerImpl, 440, 120);

        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, padding), composerImpl);

        // The plain title has priority. titleResult stays null only when titleTextUI is null, and
        // only then is the styled title tried.
        composerImpl.startGroup(1653318167);
        int flags = changedTanks;
        String title = titleTextUI;
        UnitValue titleResult;
        if (title == null) {
            titleResult = null;
        } else {
            TextWeight semibold = TextWeight.titleWeight;
            long titleSize = Checks.textSize(18);
            // Each text takes its own 3-bit window of changedTanks: shift 6 for the title, then 9,
            // 12 and 15. For flags 0x1C0, (0x1C0 >> 6) & 0xe = 6, and 6 | 0x30c30 = 0x30c36.
            TextViews.text(title, androidx.compose.foundation.layout.a_2.j(modifier, padding, 0.0F, 2), 0L, titleSize, null, semibold, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composerImpl, flags >> 6 & 0xe | 0x30c30, 0, 130516);
            titleResult = unit;
        }
        composerImpl.endGroup(false);
        composerImpl.startGroup(1653318160);
        if (titleResult == null) {
            StyledText styledTitle = titleText;
            if (styledTitle != null) {
                TextWeight semibold = TextWeight.titleWeight;
                long titleSize = Checks.textSize(18);
                TextViews.styledText(styledTitle, androidx.compose.foundation.layout.a_2.j(modifier, padding, 0.0F, 2), 0L, titleSize, null, semibold, null, 0L, null,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, composerImpl, flags >> 9 & 0xe | 0x30c30, 0, 261588);
            }
        }
        composerImpl.endGroup(false);
        androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 8), composerImpl);

        // Same rule as the title: the styled description is drawn only when descriptionTextUI is
        // null.
        composerImpl.startGroup(1653318947);
        String descriptionText = descriptionTextUI;
        if (descriptionText != null) {
            TextWeight bodyWeight = TextWeight.bodyWeight;
            long descriptionSize = Checks.textSize(16);
            TextViews.text(descriptionText, androidx.compose.foundation.layout.a_2.j(modifier, padding, 0.0F, 2), 0L, descriptionSize, null, bodyWeight, null, 0L, null,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composerImpl, flags >> 12 & 0xe | 0x30c30, 0, 130516);
            descriptionResult = unit;
        }
        composerImpl.endGroup(false);
        composerImpl.startGroup(1653318934);
        if (descriptionResult == null) {
            StyledText styledDescription = description;
            if (styledDescription != null) {
                TextWeight bodyWeight = TextWeight.bodyWeight;
                long descriptionSize = Checks.textSize(16);
                TextViews.styledText(styledDescription, androidx.compose.foundation.layout.a_2.j(modifier, padding, 0.0F, 2), 0L, descriptionSize, null, bodyWeight, null, 0L, null,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, null, composerImpl, flags >> 15 & 0xe | 0x30c30, 0, 261588);
            }
        }
        composerImpl.endGroup(false);
        androidx.compose.foundation.layout.a_2.b(ColumnContentScope.fillRemaining(modifier), composerImpl);

        composerImpl.startGroup(1653319737);
        String extraText = extraButtonActionProp;
        // The extra button is shown only for non-null, non-empty text.
        if (extraText != null && extraText.length() != 0) {
            InsetValues buttonPadding = ButtonStyles.contentPadding;
            ButtonPalette extraColors = ButtonStyles.colors(Colors.neutralColor, composerImpl);
            Widgets.button(extraAction, androidx.compose.foundation.layout.c_2.d(modifier, 0.5F), false, null, extraColors, null, null, null, null,
                    ComposeHelpers.rememberLambda(composerImpl, -431904584, new TextLambda(extraText, 4)), composerImpl, flags >> 27 & 0xe | 0x30000030, 492);
        }
        composerImpl.endGroup(false);

        composerImpl.startGroup(1653320333);
        String premiumText = turnIntoPremiumTextProp;
        // turnIntoPremiumTextProp must not be null, since length() is called unchecked. An empty
        // string hides the button.
        if (premiumText.length() > 0) {
            InsetValues buttonPadding = ButtonStyles.contentPadding;
            ButtonPalette premiumColors = ButtonStyles.colors(Colors.accentColor, composerImpl);
            // This button's flags come from recoveredTanks, not changedTanks, shifted by 3.
            int premiumFlags = recoveredTanks;
            Widgets.button(premiumAction, androidx.compose.foundation.layout.c_2.d(modifier, 0.5F), false, null, premiumColors, null, null, null, null,
                    ComposeHelpers.rememberLambda(composerImpl, 1957094369, new LabelLambda(premiumText, premiumFlags)), composerImpl, premiumFlags >> 3 & 0xe | 0x30000030, 492);
        }
        composerImpl.endGroup(false);

        composerImpl.startGroup(-20235613);
        // This button is shown when isLoggedIn is true. Its label is the shared
        // ComposableHolder.buttonContent.
        if (this.isLoggedIn) {
            InsetValues buttonPadding = ButtonStyles.contentPadding;
            int highlight = Colors.highlightColor;
            ButtonPalette loginColors = ButtonStyles.colors(ThemeColors.secondaryActionColor(), composerImpl);
            Widgets.button(loginAction, androidx.compose.foundation.layout.c_2.d(modifier, 0.5F), false, null, loginColors, null, null, null, null,
                    ComposableHolder.buttonContent, composerImpl, flags >> 21 & 0xe | 0x30000030, 492);
        }
        composerImpl.endGroup(false);

        composerImpl.endGroup(false);
        composerImpl.endGroup(true);
        composerImpl.endGroup(false);

        composerImpl.endGroup(false);

        return unit;
    }
}
