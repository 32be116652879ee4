package app.paywall;

import com.ralnevel.circle.R;

import checks.Checks;

import common.UnitValue;

import composables.ComposableBlock;

import composeutil.ComposeHelpers;
import composeutil.Painters;

import fonts.FontWeights;

import graphics.ColorValue;
import graphics.LinearGradientBrush;
import graphics.ShapeSpec;
import graphics.Shapes;

import interaction.InteractionTracker;

import java.util.Iterator;
import java.util.List;

import lambdas.Func1;
import lambdas.Func3;

import layoutscope.Arrangements;
import layoutscope.ColumnContentScope;
import layoutscope.ColumnPolicies;
import layoutscope.InnerPadding;
import layoutscope.RowContentScope;
import layoutscope.RowPolicies;

import links.OpenLinkAction;
import links.UriOpener;

import markers.EmptyMarker;

import material.TextComposables;

import measure.MeasurePolicyValue;

import misc.ProductPageContent;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.HorizontalAlignment;
import modifiers.UiModifier;

import nodehelpers.KeyHashHelper;

import nodes.KeyHashSetter;
import nodes.NodeFactory;
import nodes.NodeSetters;
import nodes.UiNode;

import pager.DefaultPagerState;
import pager.PagerStateBase;

import runtime.ComposerApi;
import runtime.ComposerDefaults;
import runtime.ComposerRuntime;
import runtime.LocalsMap;
import runtime.MutableValueState;
import runtime.NodeApplier;
import runtime.NodeUpdater;
import runtime.ValueState;

import scrolling.ScrollElement;
import scrolling.ScrollPosition;

import selection.SelectProductAction;

import shared.CommonHelpers;

import support.ArityLambda;
import support.StringResources;

import textalign.TextAlignValue;

import textstyle.TextStyleSpec;

import uiutil.UiHelpers;

/**
 * Body of the paywall screen. It gets the inner padding and lays out logo, title, product pager,
 * selectable product rows, policy text and link in one scrolling column.
 */
public final class PaywallContent extends ArityLambda implements Func3 {

    /**
     * The third state is the product list iterated for the rows. The fourth holds the selected
     * product. The plain list feeds only the pager.
     */
    public PaywallContent(ScrollPosition scrollPosition, DefaultPagerState pagerState, List list, MutableValueState productsState, MutableValueState selectionState, UriOpener uriOpener) {
        super(3);
        this.scrollState = scrollPosition;
        this.ctaState = pagerState;
        this.products = list;
        this.selectedProductState = productsState;
        this.selectedProduct = selectionState;
        this.onSubscribe = uriOpener;
    }

    public final ScrollPosition scrollState;
    public final PagerStateBase ctaState;
    public final List products;
    public final ValueState selectedProductState;
    public final MutableValueState selectedProduct;
    public final UriOpener onSubscribe;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        InnerPadding innerPadding = (InnerPadding) paddingArg;
        ComposerApi innerPadding2 = (ComposerApi) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        Checks.checkParameterNotNull(innerPadding, "innerPadding");
        // If the caller did not fill the padding change bits (mask 14 is zero), the composer is
        // asked and bit 4 (changed) or 2 (same) is set.
        int i = (intValue2 & 14) == 0 ? intValue2 | (((ComposerRuntime) innerPadding2).changed(innerPadding) ? 4 : 2) : intValue2;

        ComposerRuntime skipComposer;
        // The whole body is skipped only when the flags under mask 91 equal 18 and the composer
        // allows skipping.
        if ((i & 91) != 18 || !(skipComposer = (ComposerRuntime) innerPadding2).getSkipping()) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The gradient runs from y 0 to infinity, so it spans the full height whatever the
            // content size.
            UiModifier backgroundMod =
                    androidx.compose.foundation.a_2.c(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f
                            ),
                            new LinearGradientBrush(CommonHelpers.listOf(new ColorValue[]{new ColorValue(ColorValue.DARK), new ColorValue(androidx.compose.ui.graphics.a_2.c(4294924066L))}), UiHelpers.offset(0.0f, 0.0f), UiHelpers.offset(0.0f, Float.POSITIVE_INFINITY), 0));

            // The background sits outside the scroll element, so it does not move with the
            // content. The padding is applied last.
            UiModifier modifier2 = androidx.compose.foundation.layout.a_2.g(UiHelpers.then(backgroundMod, new ScrollElement(scrollState, null, false, true)), innerPadding);

            HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
            PagerStateBase ctaState1 = ctaState;
            ComposerRuntime composer = (ComposerRuntime) innerPadding2;
            // Four groups open here (two replaceable, one node, one more below). The four ends at
            // the bottom must close them in reverse order, with end(true) closing the node.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicyValue measurePolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, alignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = composer.compoundKeyHash;
            LocalsMap localMap = composer.currentLocalsMap();
            UiNode.COMPANION.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            ComposableBlock materializedModifier = androidx.compose.ui.layout.a_2.f(modifier2);

            // If invalidApplier returns, throw null raises a NullPointerException, so no node is
            // ever emitted without a NodeApplier.
            if (!(composer.applier instanceof NodeApplier)) {
                UiHelpers.invalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // A node is created on first composition and reused on recomposition.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            ComposeHelpers.updateNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ComposeHelpers.updateNode(composer, localMap, NodeSetters.SET_LOCALS);
            KeyHashSetter g = NodeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                KeyHashHelper.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, g);
            }

            materializedModifier.invoke(new NodeUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // This spacer, the one after the logo and the one at the bottom take equal shares of
            // the leftover height.
            androidx.compose.foundation.layout.a_2.b(ColumnContentScope.fillRemainingHeight(modifier), composer);
            androidx.compose.foundation.a_2.b(Painters.painterResource(R.drawable.ic_level_default_light, composer),
                    null,
                    androidx.compose.foundation.layout.c_2.g(modifier,
                            150),
                    null, null, 0f, null, composer, 440, 120
            );

            androidx.compose.foundation.layout.a_2.b(ColumnContentScope.fillRemainingHeight(modifier), composer);

            TextComposables.text(StringResources.stringResource(
                    R.string.premium_title, composer),
                    null, 0L,
                    0L, null,
                    null,
                    null, 0L, null,
                    null,
                    0L, 0, false,
                    0, 0, null,
                    new TextStyleSpec(
                            ColorValue.LIGHT,
                            Checks.toSp(24),
                            FontWeights.BOLD,
                            0, 16777208), composer,
                    0, 0, 65534);

            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 16), composer);

            // Pages come from the plain products list, not from the state iterated below.
            ComposeHelpers.HorizontalPager(ctaState1,
                    androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(
                                    modifier, 1.0f), 100),
                    androidx.compose.foundation.layout.a_2.a(
                            16,
                            0.0f,
                            2),
                    null,
                    2,
                    10,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    ComposeHelpers.composableLambda(composer, -1505297759, new ProductPageContent(products, 1)), composer, 100884912, 384, 3784);


            androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 16), composer);
            composer.startReplaceableGroup(-1942847719);

            // The state value must be a List of PurchaseItemModel or the cast fails. An empty list
            // draws no rows.
            Iterator iterator = ((Iterable) (List) selectedProductState.getValue()).iterator();
            EmptyMarker emptyMarker;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Set before the break, so emptyMarker holds a value even when no product exists.
                // The interaction source below depends on that.
                emptyMarker = ComposerDefaults.EMPTY;
                if (!hasNext) {
                    break;
                }
                PurchaseItemModel product = (PurchaseItemModel) iterator.next();

                UiModifier modifier3 = androidx.compose.foundation.layout.a_2.j(modifier, 16, 0.0F, 2);

                final MutableValueState selectedProduct = this.selectedProduct;
                // A null selection matches no product, so no row is highlighted.
                boolean isSelected = Checks.areEqual(product, (PurchaseItemModel) selectedProduct.getValue());
                // The click action is rebuilt only when the selection state object itself changes,
                // not when its value does.
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(selectedProduct);
                Object value = composer.rememberedValue();
                if (changed || value == emptyMarker) {
                    value = new SelectProductAction(selectedProduct, 2);
                    composer.updateRememberedValue(value);
                }
                composer.end(false);

                CommonHelpers.ProductItem(modifier3, product, isSelected, (Func1) value, composer,
                        6,
                        0);

                // A one-time product is followed by a labelled divider row, any other product by a spacer.
                if (Checks.areEqual(product.type, "inapp")) {

                    // The two branches use different group keys so the composer can tell them
                    // apart if a product's type changes.
                    composer.startReplaceableGroup(-1997350202);
                    UiModifier modifier5 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 16, 10);
                    composer.startReplaceableGroup(693286680);

                    MeasurePolicyValue columnContent1 = RowPolicies.measurePolicy(Arrangements.START, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int rowKeyHash = composer.compoundKeyHash;
                    LocalsMap rowLocalMap = composer.currentLocalsMap();

                    UiNode.COMPANION.getClass();

                    constructor = NodeSetters.CONSTRUCTOR;
                    ComposableBlock materializedModifier2 = androidx.compose.ui.layout.a_2.f(modifier5);

                    if (!(composer.applier instanceof NodeApplier)) {
                        UiHelpers.invalidApplier();
                        throw null;
                    }

                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposeHelpers.updateNode(composer, columnContent1, NodeSetters.SET_MEASURE_POLICY);
                    ComposeHelpers.updateNode(composer, rowLocalMap, NodeSetters.SET_LOCALS);

                    g = NodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        KeyHashHelper.applyKeyHash(rowKeyHash, composer, rowKeyHash, g);
                    }

                    materializedModifier2.invoke(new NodeUpdater(composer), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    // Two 1-high lines, each filling the remaining width, frame the label and
                    // split the free space between them.
                    UiModifier modifier8 = RowContentScope.fillRemainingWidth();

                    UiModifier modifier7 = androidx.compose.foundation.layout.c_2.f(modifier8, 1.0F);
                    long color = ColorValue.withAlpha(ColorValue.LIGHT, 0.85f);

                    ShapeSpec featureExclusiveShape = Shapes.RECTANGLE;

                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.a_2.d
                            (modifier7, color, featureExclusiveShape), composer);

                    TextComposables.text(StringResources.stringResource(
                            R.string.paywall_subscriptions, composer),
                            androidx.compose.foundation.layout.a_2.j(modifier, 16, 0.0F, 2), ColorValue.withAlpha(ColorValue.LIGHT, 0.85f),
                            Checks.toSp(14), null,
                            FontWeights.MEDIUM,
                            null, 0L, null,
                            null,
                            0L, 0, false,
                            0, 0, null,
                            null, composer,
                            200112, 0, 131024);

                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.f(RowContentScope.fillRemainingWidth(), 1.0F),
                            ColorValue.withAlpha(ColorValue.LIGHT,
                                    0.85f), featureExclusiveShape), composer);

                    // These close, in reverse order, the inner group, the row node (end(true)) and
                    // the three groups opened before it.
                    composer.end(false);

                    composer.end(true);

                    composer.end(false);
                    composer.end(false);
                    composer.end(false);

                } else {

                    // Any other product type gets only a 10-high gap.
                    composer.startReplaceableGroup(-1997348928);
                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 10), composer);
                    composer.end(false);
                }
            }
            // Closes the loop group, which keeps changes in the row count inside it.
            composer.end(false);

            TextComposables.text(StringResources.stringResource(
                    R.string.premium_subscription_policy_info, composer),
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d
                                    (modifier, 1.0f), 16,
                            0.0F,
                            2),
                    ColorValue.withAlpha(ColorValue.LIGHT, 0.85f), 0L,
                    null, null,
                    null, 0L, null,
                    new TextAlignValue(
                            3), 0L, 0, false,
                    0, 0, null,
                    null, composer,
                    432, 0, 130552);

            String linkText = StringResources.stringResource(R.string.premium_subscription_policy_link, composer);
            UiModifier linkModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(
                    modifier, 1.0f), 16,
                    0.0F,
                    2);
            // Created once on first composition and reused afterwards, so clicks on the link share
            // one interaction source.
            composer.startReplaceableGroup(-492369756);
            Object interactionSource = composer.rememberedValue();
            if (interactionSource == emptyMarker) {
                interactionSource = new InteractionTracker();
                composer.updateRememberedValue(interactionSource);
            }
            composer.end(false);

            TextComposables.text(linkText,
                    androidx.compose.foundation.a_2.h(linkModifier,
                            (InteractionTracker) interactionSource, null, false,
                            new OpenLinkAction(onSubscribe, 2), 28),
                    ColorValue.LIGHT,
                    0L, null,
                    FontWeights.MEDIUM,
                    null, 0L, null,
                    new TextAlignValue(
                            3), 0L, 0, false,
                    0, 0, null,
                    null, composer,
                    196992, 0,
                    130520);

            androidx.compose.foundation.layout.a_2.b(ColumnContentScope.fillRemainingHeight(modifier), composer);
            // These close, in reverse order, the inner group, the column node (end(true)) and the
            // two groups opened before it.
            composer.end(false);
            composer.end(true);
            composer.end(false);
            composer.end(false);


        } else {
            skipComposer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
