/*
 * Content of a Material Card: a column that shows an icon, an optional title, an optional message,
 * a flexible gap and up to three half-width buttons, top to bottom and centred. invoke either
 * skips the whole group or emits the Column node by hand, opening nested replaceable groups,
 * creating or reusing the layout node, writing its measure policy, composition locals and key
 * hash, then drawing the children. Each start call is matched by an end call in reverse order, so
 * adding or removing a child needs its own balanced group. Child flags are sliced from the
 * caller-supplied dirty and dirty1 words.
 */
package app.screens;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.circle.util.ComposeShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import levels.LabelLambda;
import palette.Colors;
import theme.ThemeColors;

public final class InfoCard extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * Drawable resource id loaded with painterResource.
     */
    public final int icon;
    /**
     * Packed change flags from the caller; each text and button reads its own 3-bit window by
     * shifting.
     */
    public final int dirty;
    public final String title;
    public final AnnotatedString annotatedTitle;
    public final String message;
    public final AnnotatedString annotatedMessage;
    public final String secondaryButtonText;
    public final Function0 onSecondaryClick;
    public final String primaryButtonText;
    public final Function0 onPrimaryClick;
    /**
     * Second flag word, read only by the primary button.
     */
    public final int dirty1;
    /**
     * When false the third button is not emitted at all.
     */
    public final boolean showPremiumButton;
    public final Function0 onPremiumClick;

    public InfoCard(int iconRes, int dirty, String title, AnnotatedString annotatedTitle, String message, AnnotatedString annotatedMessage, String secondaryButtonText, Function0 onSecondaryClick, String primaryButtonText, Function0 onPrimaryClick, int dirty1, boolean showPremiumButton, Function0 onPremiumClick) {
        // Arity 3 matches invoke's scope, composer and changed arguments.
        super(3);

        this.icon = iconRes;
        this.dirty = dirty;
        this.title = title;
        this.annotatedTitle = annotatedTitle;
        this.message = message;
        this.annotatedMessage = annotatedMessage;
        this.secondaryButtonText = secondaryButtonText;
        this.onSecondaryClick = onSecondaryClick;
        this.primaryButtonText = primaryButtonText;
        this.onPrimaryClick = onPrimaryClick;
        this.dirty1 = dirty1;
        this.showPremiumButton = showPremiumButton;
        this.onPremiumClick = onPremiumClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        Unit unit = Unit.INSTANCE;
        // Nothing changed: let the composer skip this group
        if ((changed & 0x51) == 16) {
            // Flags alone are not enough: the group is skipped only if the composer also allows
            // skipping, otherwise the full column is drawn.
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return unit;
            }
        }

        Modifier modifier = Modifier.Companion;
        // Fraction 1 fills both width and height of the card.
        Modifier fillMaxWidthOfRow = SizeKt.fillMaxSize(modifier, 1.0F);
        float padding = 16;
        Modifier paddedColumn = ComposeShims.padding(fillMaxWidthOfRow, 0.0F, padding);
        Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
        // extraAction belongs to the secondary button, premiumAction to the primary button and
        // getPremiumAction to the third button.
        Function0 extraAction = onSecondaryClick;
        Function0 premiumAction = onPrimaryClick;
        Function0 getPremiumAction = onPremiumClick;

        Composer composerImpl = composer;
        // Outermost group; it is closed by the last endReplaceableGroup before return.
        composerImpl.startReplaceableGroup(-483455358);

        // Children stack from the top and are centred horizontally.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);

        int hashCode = composerImpl.getCompoundKeyHash();
        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Captures the padded modifier; it is applied to the node once the node exists.
        Function3 materializer = LayoutKt.modifierMaterializerOf(paddedColumn);
        // Creating a node needs an Applier. Any other applier is reported and the call throws.
        boolean hasNodeApplier = composerImpl.getApplier() instanceof Applier;
        // Stays null unless the plain message is drawn, which later decides whether the styled
        // message is tried.
        Unit descriptionResult = null;
        if (!hasNodeApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // On first composition a new node is created; on later passes the node already in the slot
        // table is reused.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeShims.updateNode(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeShims.updateNode(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written on insertion or when it differs from the remembered one; e.g. a
        // recomposition with an unchanged hash applies nothing.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
            composerImpl.updateRememberedValue(hashCode);
            composerImpl.apply(hashCode, setCompositeKeyHash);
        }
        // Applies the padded, full-size modifier to the node just configured.
        materializer.invoke(ComposeShims.skippableUpdater(composerImpl), composerImpl, 0);
        // Group for the column's children; it is the first of the four trailing groups to close.
        composerImpl.startReplaceableGroup(2058660585);

        // The icon is a square one quarter of the available width, with content description
        // "icon".
        ImageKt.Image(PainterResources_androidKt.painterResource(icon, composerImpl, 0), "icon",
                AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 0.25F), 1.0F, false),
                null, null, 0.0F, null, composerImpl, 440, 120);

        // 16-unit gap, the same 16 used for padding.
        SpacerKt.Spacer(ComposeShims.height(modifier, padding), composerImpl, 0);

        // The plain title has priority. titleResult stays null only when title is null, and
        // only then is the styled title tried.
        composerImpl.startReplaceableGroup(1653318167);
        // Read once; every text and two of the three buttons slice their flags from this copy.
        int flags = dirty;
        String title = this.title;
        Unit titleResult;
        if (title == null) {
            titleResult = null;
        } else {
            FontWeight semibold = FontWeight.Companion.getSemiBold();
            long titleSize = TextUnitKt.getSp(18);
            // Each text takes its own 3-bit window of dirty: shift 6 for the title, then 9,
            // 12 and 15. For flags 0x1C0, (0x1C0 >> 6) & 0xe = 6, and 6 | 0x30c30 = 0x30c36.
            ComposeShims.text(title, ComposeShims.padding(modifier, padding, 0.0F), 0L, titleSize, null, semibold, null, 0L, null,
                    ComposeShims.textAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, flags >> 6 & 0xe | 0x30c30, 0, 130516);
            titleResult = unit;
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1653318160);
        // With both titles null nothing is drawn here, yet the 8-unit spacer below still follows
        // the icon gap.
        if (titleResult == null) {
            AnnotatedString styledTitle = annotatedTitle;
            if (styledTitle != null) {
                FontWeight semibold = FontWeight.Companion.getSemiBold();
                long titleSize = TextUnitKt.getSp(18);
                // Window at shift 9: for flags 0xE00, (0xE00 >> 9) & 0xe = 6.
                ComposeShims.styledText(styledTitle, ComposeShims.padding(modifier, padding, 0.0F), 0L, titleSize, null, semibold, null, 0L, null,
                        ComposeShims.textAlign(3), 0L, 0, false, 0, 0, null, null, null, composerImpl, flags >> 9 & 0xe | 0x30c30, 0, 261588);
            }
        }
        composerImpl.endReplaceableGroup();
        // 8-unit gap between the title area and the message area, always emitted.
        SpacerKt.Spacer(ComposeShims.height(modifier, 8), composerImpl, 0);

        // Same rule as the title: the styled message is drawn only when message is null.
        composerImpl.startReplaceableGroup(1653318947);
        String descriptionText = message;
        if (descriptionText != null) {
            FontWeight bodyWeight = FontWeight.Companion.getNormal();
            long descriptionSize = TextUnitKt.getSp(16);
            // Message window at shift 12: for flags 0x3000, (0x3000 >> 12) & 0xe = 2.
            ComposeShims.text(descriptionText, ComposeShims.padding(modifier, padding, 0.0F), 0L, descriptionSize, null, bodyWeight, null, 0L, null,
                    ComposeShims.textAlign(3), 0L, 0, false, 0, 0, null, null, composerImpl, flags >> 12 & 0xe | 0x30c30, 0, 130516);
            // Marks that the plain message was drawn, so the styled message is skipped.
            descriptionResult = unit;
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1653318934);
        if (descriptionResult == null) {
            AnnotatedString styledDescription = annotatedMessage;
            if (styledDescription != null) {
                FontWeight bodyWeight = FontWeight.Companion.getNormal();
                long descriptionSize = TextUnitKt.getSp(16);
                ComposeShims.styledText(styledDescription, ComposeShims.padding(modifier, padding, 0.0F), 0L, descriptionSize, null, bodyWeight, null, 0L, null,
                        ComposeShims.textAlign(3), 0L, 0, false, 0, 0, null, null, null, composerImpl, flags >> 15 & 0xe | 0x30c30, 0, 261588);
            }
        }
        composerImpl.endReplaceableGroup();
        // Weight 1 with fill true takes all leftover height, pushing the buttons to the bottom of
        // the card.
        SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), composerImpl, 0);

        composerImpl.startReplaceableGroup(1653319737);
        String extraText = secondaryButtonText;
        // Null or empty secondary text hides this button.
        if (extraText != null && extraText.length() != 0) {
            ButtonColors extraColors = ComposeShims.buttonColors(Colors.neutralColor, composerImpl, 0);
            // Its flags come from shift 27 of dirty: for 0x20000000, (0x20000000 >> 27) & 0xe = 4,
            // giving 0x30000034.
            ButtonKt.Button(extraAction, SizeKt.fillMaxWidth(modifier, 0.5F), false, null, extraColors, null, null, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(composerImpl, -431904584, true, new LabelLambda(extraText, 4)), composerImpl, flags >> 27 & 0xe | 0x30000030, 492);
        }
        composerImpl.endReplaceableGroup();

        composerImpl.startReplaceableGroup(1653320333);
        String premiumText = primaryButtonText;
        // primaryButtonText must not be null, since length() is called unchecked. An empty
        // string hides the button.
        if (premiumText.length() > 0) {
            // The accent colour sets the primary button apart from the neutral secondary one.
            ButtonColors premiumColors = ComposeShims.buttonColors(Colors.accentColor, composerImpl, 0);
            // This button's flags come from dirty1, not dirty, shifted by 3.
            int premiumFlags = dirty1;
            // For dirty1 0x30, (0x30 >> 3) & 0xe = 6, so the call gets 0x30000036. The label
            // lambda also receives dirty1.
            ButtonKt.Button(premiumAction, SizeKt.fillMaxWidth(modifier, 0.5F), false, null, premiumColors, null, null, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(composerImpl, 1957094369, true, new LabelLambda(premiumText, premiumFlags)), composerImpl, premiumFlags >> 3 & 0xe | 0x30000030, 492);
        }
        composerImpl.endReplaceableGroup();

        composerImpl.startReplaceableGroup(-20235613);
        // This button is shown when showPremiumButton is true. Its label is the shared
        // ComposableHolder.buttonContent.
        if (this.showPremiumButton) {
            // Its colour comes from ThemeColors rather than the fixed palette used by the other
            // two buttons.
            ButtonColors getPremiumColors = ComposeShims.buttonColors(ThemeColors.secondaryActionColor(), composerImpl, 0);
            // Flags from shift 21 of dirty; the label is the shared holder rather than a new
            // lambda per call.
            ButtonKt.Button(getPremiumAction, SizeKt.fillMaxWidth(modifier, 0.5F), false, null, getPremiumColors, null, null, null, null,
                    (Function3) ComposableHolder.buttonContent, composerImpl, flags >> 21 & 0xe | 0x30000030, 492);
        }
        composerImpl.endReplaceableGroup();

        // Closes the children group opened before the icon.
        composerImpl.endReplaceableGroup();
        // Ends the node begun by startReusableNode.
        composerImpl.endNode();
        // Closes the group opened before the key hash was read.
        composerImpl.endReplaceableGroup();

        // Closes the outermost group, balancing the first start call.
        composerImpl.endReplaceableGroup();

        return unit;
    }
}
