package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda that calls PurchaseItemCard.ProductItem again with the captured arguments when its scope recomposes.
 */
public final class PurchaseItemCardLambda extends Lambda implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final PurchaseItemModel $item;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public PurchaseItemCardLambda(Modifier modifier, PurchaseItemModel item, boolean enabled, Function1 onClick, int changed, int flags) {
        super(2);
        this.$modifier = modifier;
        this.$item = item;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on in the changed flags before updateChangedFlags. The int argument
        // passed to invoke is read but not used.
        PurchaseItemCard.ProductItem(this.$modifier, this.$item, this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$flags);
        return Unit.INSTANCE;
    }
}
