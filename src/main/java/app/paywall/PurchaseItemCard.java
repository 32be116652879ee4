package app.paywall;

import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.circle.util.ComposeShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import palette.Colors;

/**
 * A product row of the paywall: a card that shows the product and reports a click with it. The
 * selected one is tinted with a light shade of the accent colour.
 */
public final class PurchaseItemCard {
    private PurchaseItemCard() {
    }

    /**
     * Bit 0 of defaults means no modifier was given. Recomposition comes back through
     * PurchaseItemCardLambda.
     */
    public static void ProductItem(Modifier modifier, PurchaseItemModel item, boolean selected, Function1 onClick, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1390497203);
        Modifier cardModifier = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        long containerColor = selected ? ColorKt.Color(0xFFFFCCBCL) : Colors.LIGHT;
        Function0 click = () -> {
            onClick.invoke(item);
            return Unit.INSTANCE;
        };
        // Card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource,
        // content): shape, elevation, border and interactionSource keep their defaults.
        CardKt.Card(click, cardModifier, true, null, ComposeShims.cardColors(containerColor, composer, 0), null, null, null,
                (Function3) ComposableLambdaKt.composableLambda(composer, 1183530349, true,
                        new PurchaseItemCardContent(item, TextUnitKt.getSp(18), TextUnitKt.getSp(16), TextUnitKt.getSp(12))),
                composer, 0, 232);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PurchaseItemCardLambda(modifier, item, selected, onClick, changed, defaults));
        }
    }
}
