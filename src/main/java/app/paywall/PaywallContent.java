/*
 * Composes the paywall body from the inner padding its caller supplies. The body is a vertically
 * scrolling, gradient-backed column holding an image, a title, a feature pager, one card per
 * product, policy text and a clickable policy link. Each pass reads productsState to build the
 * cards and compares each product with selectedProduct to mark the chosen one. Products of type
 * "inapp" are followed by a labelled divider row, and the others by a spacer. The column and the
 * divider row are emitted by hand through Composer group and node calls, so every start call must
 * be matched by its end in reverse order.
 */
package app.paywall;

import com.ralnevel.circle.R;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.circle.util.ComposeShims;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import links.OpenLinkAction;

import misc.ProductPageContent;

import palette.Colors;

import selection.SelectProductAction;

/**
 * Compose content lambda of arity 3 that receives the padding, the Composer and the changed flags.
 * It captures the scroll, pager, product and link state that invoke needs.
 */
public final class PaywallContent extends Lambda implements Function3 {

    /**
     * productsState is the product list iterated for the rows; selectedProduct holds the selected
     * product. The plain features list feeds only the pager.
     */
    public PaywallContent(ScrollState scrollState, PagerState pagerState, List features, State productsState, MutableState selectedProduct, UriHandler uriHandler) {
        // The arity 3 passed to Lambda must match the three parameters of invoke.
        super(3);
        this.scrollState = scrollState;
        this.pagerState = pagerState;
        this.features = features;
        this.productsState = productsState;
        this.selectedProduct = selectedProduct;
        this.uriHandler = uriHandler;
    }

    public final ScrollState scrollState;
    public final PagerState pagerState;
    public final List features;
    public final State productsState;
    public final MutableState selectedProduct;
    public final UriHandler uriHandler;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Throws when innerPadding is null, before anything is composed.
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // When changedFlags has no bits under mask 14, the composer is asked whether innerPadding
        // changed, and 4 (changed) or 2 (unchanged) is ORed in. Otherwise the caller's flags are
        // used as given.
        int dirty = (changedFlags & 14) == 0 ? changedFlags | (composer.changed(innerPadding) ? 4 : 2) : changedFlags;

        // The body runs unless the masked flags equal 18 and the composer is skipping. For
        // example, changedFlags 16 with unchanged padding gives dirty 16 | 2 = 18, and 18 & 91 =
        // 18, so a skipping composer takes the else branch. With changedFlags 0, dirty is 2 and
        // the body never skips.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            Modifier modifier = Modifier.Companion;
            // The gradient runs from Colors.DARK to Colors.accentColor between offset (0,0) and a
            // y of positive infinity, so it varies only vertically. It is drawn with a rectangle
            // shape at alpha 1.
            Modifier backgroundMod =
                    BackgroundKt.background(
                            SizeKt.fillMaxSize(modifier, 1.0f
                            ),
                            ComposeShims.linearGradient(CollectionsKt.listOf(new Color[]{ComposeShims.color(Colors.DARK), ComposeShims.color(Colors.accentColor)}), OffsetKt.Offset(0.0f, 0.0f), OffsetKt.Offset(0.0f, Float.POSITIVE_INFINITY), 0), RectangleShapeKt.getRectangleShape(), 1.0f);

            // Order matters here. The background sits outside verticalScroll, so it stays with the
            // viewport, while innerPadding is applied inside the scroll and moves with the
            // content.
            Modifier modifier2 = PaddingKt.padding(ScrollKt.verticalScroll(backgroundMod, scrollState, true, null, false), innerPadding);

            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // Four groups open here (two replaceable, one node, one more below). The four ends at
            // the bottom must close them in reverse order, with endNode() closing the node.
            composer.startReplaceableGroup(-483455358);
            // Children are stacked from the top and centred horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read after the second group opens but before
            // the node starts, and are applied to the node further down.
            int compositeKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Turns modifier2 into a function that applies it to a node; it is invoked only once
            // the node exists.
            Function3 materializedModifier = LayoutKt.modifierMaterializerOf(modifier2);

            // If invalidApplier returns, throw null raises a NullPointerException, so no node is
            // ever emitted without an Applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            // A new layout node is created only while the composer is inserting. On recomposition,
            // useNode moves onto the node already stored in the slot table.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The measure policy and the composition locals are passed, each with its
            // ComposeUiNode setter, to ComposeShims.updateNode.
            ComposeShims.updateNode(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.updateNode(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // copy. The remembered copy is updated first, so the next pass compares against the
            // new value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                composer.updateRememberedValue(compositeKeyHash2); composer.apply(compositeKeyHash2, setCompositeKeyHash);
            }

            // Runs after the node is set up, so the materialized modifier is applied to that node
            // through the skippable updater.
            materializedModifier.invoke(ComposeShims.skippableUpdater(composer), composer, 0);
            // This innermost group wraps the column's children and is the first one closed at the
            // bottom.
            composer.startReplaceableGroup(2058660585);
            // This spacer, the one after the image and the one at the bottom all have weight 1.0
            // with fill true, so they take equal shares of the weighted space.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true), composer, 0);
            // The image has no content description and is sized 150 through ComposeShims.size.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_level_default_light, composer, 0),
                    null,
                    ComposeShims.size(modifier,
                            150),
                    null, null, 0f, null, composer, 440, 120
            );

            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true), composer, 0);

            // The title's colour (Colors.LIGHT), size (24 sp) and bold weight all come from one
            // text style.
            ComposeShims.text(StringResources_androidKt.stringResource(
                    R.string.premium_title, composer, 0),
                    null, 0L,
                    0L, null,
                    null,
                    null, 0L, null,
                    null,
                    0L, 0, false,
                    0, 0, null,
                    ComposeShims.textStyle(
                            Colors.LIGHT,
                            TextUnitKt.getSp(24),
                            FontWeight.Companion.getBold()), composer,
                    0, 0, 65534);

            // A fixed 16 gap separates the title from the pager.
            SpacerKt.Spacer(ComposeShims.height(modifier, 16), composer, 0);

            // Pages come from the plain features list, not from the products state iterated below.
            ComposeShims.HorizontalPager(pagerState,
                    ComposeShims.height(
                            SizeKt.fillMaxWidth(
                                    modifier, 1.0f), 100),
                    ComposeShims.paddingValues(
                            16,
                            0.0f),
                    null,
                    2,
                    10,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    ComposableLambdaKt.composableLambda(composer, -1505297759, true, new ProductPageContent(features, 1)), composer, 100884912, 384, 3784);


            // Another 16 gap sits between the pager and the first product card.
            SpacerKt.Spacer(ComposeShims.height(modifier, 16), composer, 0);
            // This group wraps the whole product loop, so the number of rows can change between
            // passes; it closes right after the loop.
            composer.startReplaceableGroup(-1942847719);

            // Reading productsState here ties this composition to it, so a new product list
            // recomposes the rows. An empty list produces no rows.
            Iterator iterator = ((Iterable) (List) productsState.getValue()).iterator();
            Object emptyMarker;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Assigned on every pass, including the final one, so emptyMarker is always set
                // after the loop, even for an empty list. The interaction-source check further
                // down depends on it.
                emptyMarker = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                // Each element must be a PurchaseItemModel, or the cast throws.
                PurchaseItemModel product = (PurchaseItemModel) iterator.next();

                Modifier modifier3 = ComposeShims.padding(modifier, 16, 0.0F);

                // Copied into a final local, so the comparison and the remembered action both use
                // the same state object.
                final MutableState selectedProduct = this.selectedProduct;
                // Compared with null-safe equals. A null selection marks no card, and two equal
                // products in the list would both show as selected.
                boolean isSelected = Intrinsics.areEqual(product, (PurchaseItemModel) selectedProduct.getValue());
                // The action is remembered and rebuilt only when the selectedProduct instance
                // changes or nothing is stored yet, so later passes reuse the same
                // SelectProductAction.
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(selectedProduct);
                Object value = composer.rememberedValue();
                if (changed || value == emptyMarker) {
                    value = new SelectProductAction(selectedProduct, 2);
                    composer.updateRememberedValue(value);
                }
                composer.endReplaceableGroup();

                // The card receives the selection flag and the remembered action as its Function1.
                PurchaseItemCard.ProductItem(modifier3, product, isSelected, (Function1) value, composer,
                        6,
                        0);

                // A one-time product is followed by a labelled divider row, any other product by a spacer.
                if (Intrinsics.areEqual(product.type, "inapp")) {

                    // The two branches use different group keys. When a product switches between
                    // "inapp" and another type, the group is replaced instead of reusing the other
                    // branch's content.
                    composer.startReplaceableGroup(-1997350202);
                    Modifier modifier5 = ComposeShims.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 10);
                    composer.startReplaceableGroup(693286680);

                    // Row children are laid out from the start and centred vertically, so the
                    // label lines up with the middle of the two lines.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();

                    ComposeUiNode.Companion.getClass();

                    constructor = ComposeUiNode.Companion.getConstructor();
                    Function3 materializedModifier2 = LayoutKt.modifierMaterializerOf(modifier5);

                    // The same applier guard as for the column, so no row node is emitted without
                    // an Applier.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }

                    // The row node is created or reused in exactly the same way as the column
                    // node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposeShims.updateNode(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeShims.updateNode(composer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());

                    setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The same write-only-on-change rule as for the column's key hash.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setCompositeKeyHash);
                    }

                    materializedModifier2.invoke(ComposeShims.skippableUpdater(composer), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    // Both line spacers have weight 1.0, so they split the width left over after
                    // the label equally and keep the label centred.
                    Modifier modifier8 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);

                    // Each line is 1.0 high and drawn in Colors.LIGHT at alpha 0.85, the same
                    // colour as the label.
                    Modifier modifier7 = ComposeShims.height(modifier8, 1.0F);
                    long color = ComposeShims.withAlpha(Colors.LIGHT, 0.85f);

                    Shape rectangleShape = RectangleShapeKt.getRectangleShape();

                    SpacerKt.Spacer(ComposeShims.background
                            (modifier7, color, rectangleShape), composer, 0);

                    // The label sits between the lines with padding 16, at 14 sp and medium
                    // weight.
                    ComposeShims.text(StringResources_androidKt.stringResource(
                            R.string.paywall_subscriptions, composer, 0),
                            ComposeShims.padding(modifier, 16, 0.0F), ComposeShims.withAlpha(Colors.LIGHT, 0.85f),
                            TextUnitKt.getSp(14), null,
                            FontWeight.Companion.getMedium(),
                            null, 0L, null,
                            null,
                            0L, 0, false,
                            0, 0, null,
                            null, composer,
                            200112, 0, 131024);

                    SpacerKt.Spacer(ComposeShims.background(ComposeShims.height(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 1.0F),
                            ComposeShims.withAlpha(Colors.LIGHT,
                                    0.85f), rectangleShape), composer, 0);

                    // These close, in reverse order, the inner group, the row node (endNode) and
                    // the three groups opened before it.
                    composer.endReplaceableGroup();

                    composer.endNode();

                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();

                } else {

                    // Products other than "inapp" are followed only by a 10-high spacer, inside
                    // their own group.
                    composer.startReplaceableGroup(-1997348928);
                    SpacerKt.Spacer(ComposeShims.height(modifier, 10), composer, 0);
                    composer.endReplaceableGroup();
                }
            }
            // Closes the loop group that was opened before the iteration.
            composer.endReplaceableGroup();

            // The policy text spans the full width with padding 16, in Colors.LIGHT at alpha 0.85.
            ComposeShims.text(StringResources_androidKt.stringResource(
                    R.string.premium_subscription_policy_info, composer, 0),
                    ComposeShims.padding(SizeKt.fillMaxWidth
                                    (modifier, 1.0f), 16,
                            0.0F),
                    ComposeShims.withAlpha(Colors.LIGHT, 0.85f), 0L,
                    null, null,
                    null, 0L, null,
                    ComposeShims.textAlign(
                            3), 0L, 0, false,
                    0, 0, null,
                    null, composer,
                    432, 0, 130552);

            // The link text spans the full width with padding 16 and medium weight. Clicking it
            // runs an OpenLinkAction built on uriHandler.
            String linkText = StringResources_androidKt.stringResource(R.string.premium_subscription_policy_link, composer, 0);
            Modifier linkModifier = ComposeShims.padding(SizeKt.fillMaxWidth(
                    modifier, 1.0f), 16,
                    0.0F);
            // The interaction source has no key. It is created on the first pass, when the slot
            // holds emptyMarker, and reused after that.
            composer.startReplaceableGroup(-492369756);
            Object interactionSource = composer.rememberedValue();
            if (interactionSource == emptyMarker) {
                interactionSource = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSource);
            }
            composer.endReplaceableGroup();

            // A new OpenLinkAction is created on each pass, unlike the remembered interaction
            // source.
            ComposeShims.text(linkText,
                    ComposeShims.clickable(linkModifier,
                            (MutableInteractionSource) interactionSource, null, true, null,
                            new OpenLinkAction(uriHandler, 2)),
                    Colors.LIGHT,
                    0L, null,
                    FontWeight.Companion.getMedium(),
                    null, 0L, null,
                    ComposeShims.textAlign(
                            3), 0L, 0, false,
                    0, 0, null,
                    null, composer,
                    196992, 0,
                    130520);

            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true), composer, 0);
            // These close, in reverse order, the inner group, the column node (endNode) and the
            // two groups opened before it.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();


        } else {
            // Nothing relevant changed, so the composer reuses this group's previous output.
            composer.skipToGroupEnd();
        }
        // Unit is returned to satisfy Function3; the UI itself is produced as a side effect on the
        // composer.
        return Unit.INSTANCE;
    }
}
