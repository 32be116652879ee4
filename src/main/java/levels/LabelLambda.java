package levels;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.circle.util.ComposeShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** A button's content: its label as a Text (the int is the caller's flags, or an unused id). */
public final class LabelLambda extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final String label;
    public final int changed;

    public LabelLambda(String label, int changed) {
        super(3);
        this.label = label;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Nothing changed: let the composer skip this group
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeShims.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
