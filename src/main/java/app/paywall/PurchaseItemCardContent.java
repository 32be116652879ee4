/*
 * Card body for one purchasable product, invoked by Compose with the card's ColumnScope, a
 * Composer and change flags. It emits a Row that fills the available size, is padded by 16 and
 * centres its children vertically. The Row holds a weighted Column with the product name and, when
 * present, the description, followed by the formatted amount. The item and the three font sizes
 * are captured at construction and reused on every invocation. Each group or node start has a
 * matching end call in reverse order, and the whole body is skipped when the change flags pass the
 * skip test and the composer allows skipping.
 */
package app.paywall;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.circle.util.ComposeShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseItemCardContent extends Lambda implements Function3 {
    public final long $nameFontSize;
    public final long $amountFontSize;
    public final long $descriptionFontSize;
    public final PurchaseItemModel $item;

    /**
     * The font sizes arrive in the order amount, name, description, which differs from the field
     * order, so callers must pass them in this order.
     */
    public PurchaseItemCardContent(PurchaseItemModel purchaseItemModel, long amountFontSize, long nameFontSize, long descriptionFontSize) {
        super(3);
        this.$item = purchaseItemModel;
        this.$amountFontSize = amountFontSize;
        this.$nameFontSize = nameFontSize;
        this.$descriptionFontSize = descriptionFontSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // Only bits 0, 4 and 6 (mask 81) are tested. For changed 16 the masked value is 16, so the
        // body is skipped if the composer is skipping. For changed 17 or 0 the body runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            // fillMaxSize with fraction 1 fills both the width and the height the card offers.
            Modifier fullWidth = SizeKt.fillMaxSize(modifier, 1.0f);
            // The same 16 is used for the row padding and for the amount's leading padding further
            // down.
            float padding = 16;
            Modifier rowModifier = ComposeShims.padding(fullWidth, padding);
            long amountFontSize = this.$amountFontSize;
            long nameFontSize = this.$nameFontSize;
            long descriptionFontSize = this.$descriptionFontSize;
            Composer composerImpl = (Composer) composer;

            // Row: item texts on the left, amount on the right
            composerImpl.startReplaceableGroup(693286680);
            // Row children are packed from the start edge and centred vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            // The compound key hash and the current locals are read before the node is emitted, so
            // they describe this position in the composition.
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            // Nodes can only be emitted when the composer's applier is an Applier. Otherwise
            // invalidApplier() runs and the call ends with throw null.
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the row's layout node; the endNode near the end of the method closes it.
            composerImpl.startReusableNode();
            // When inserting, a node is created from nodeFactory; otherwise the current node is
            // reused through useNode().
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // updateNode hands each value to the node together with its setter: first the measure
            // policy, then the composition locals.
            ComposeShims.updateNode(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updateNode(composerImpl, rowLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is remembered and applied only on first insert or when it differs from
            // the remembered one, so a recomposition with the same hash does not reapply it.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash);
            }
            // Materializes rowModifier, the fill and the padding, onto the node just emitted.
            rowContent.invoke(ComposeShims.skippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);

            // Column: name and optional description
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            // Weight 1 with fill true makes the column take all the width left after the amount
            // text is measured, which pushes the amount to the row's end.
            Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            composerImpl.startReplaceableGroup(-483455358);
            // Column children stack from the top and align to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            // Reuses the applier check from the row; the composer is the same object, so the
            // result cannot differ.
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updateNode(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            ComposeShims.updateNode(composerImpl, columnLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setKeyHash);
            }
            columnContent.invoke(ComposeShims.skippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            PurchaseItemModel item = this.$item;
            // All three texts share this colour. The name and the amount use weight Bold, and the
            // description uses weight SemiBold.
            long textColor = ColorKt.Color(0xFF444444L);
            FontWeight nameWeight = FontWeight.Companion.getBold();
            // The name is always emitted, sized by nameFontSize.
            ComposeShims.text(item.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ComposeShims.textStyle(textColor, nameFontSize, nameWeight), composerImpl, 0, 0, 65534);
            composerImpl.startReplaceableGroup(-1087103356);
            // The group opened just above wraps only this optional text. An empty description
            // emits nothing inside it, and the column then holds just the name.
            if (item.description.length() > 0) {
                ComposeShims.text(item.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ComposeShims.textStyle(textColor, descriptionFontSize, FontWeight.Companion.getSemiBold()), composerImpl, 0, 0, 65534);
            }
            // These calls close the column's groups and node, innermost first. They must stay
            // balanced with the startReplaceableGroup and startReusableNode calls above; add or
            // remove one and a matching end call must change too.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            // The amount is emitted after the column has closed, so it becomes the row's second
            // child and sits to the column's right.
            String amount = item.amount;
            TextStyle amountStyle = ComposeShims.textStyle(textColor, amountFontSize, nameWeight);
            // Only the leading side of the amount gets 16 of padding. The other three sides keep
            // their defaults.
            ComposeShims.text(amount, ComposeShims.padding(modifier, padding, 0.0f, 0.0f, 0.0f), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composerImpl, 48, 0, 65532);
            // These four calls close the row in reverse order of its opens: the inner group, the
            // row node, the group around the node setup, and the outermost row group.
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
