/*
 * Holds one composition local, compared by structural equality, whose default factory is
 * NullLambda, so reading it without a provider yields null.
 */
package app.ui.focus;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class Defaults {
    public static final DynamicProvidableCompositionLocal DefaultProvider = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), NullLambda.INSTANCE);
}
