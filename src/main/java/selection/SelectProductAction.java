package selection;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on a paywall product row: the clicked product becomes the selection. The int is an unused id.
 */
public final class SelectProductAction extends Lambda implements Function1 {
    public final MutableState selection;

    public SelectProductAction(MutableState selection, int id) {
        super(1);
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object product) {
        selection.setValue(product);
        return Unit.INSTANCE;
    }
}
