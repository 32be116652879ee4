/*
 * Holds the modifier local for the bring-into-view parent; its default value comes from
 * NullRectProvider and is null.
 */
package app.scroll;

import androidx.compose.ui.modifier.ModifierLocalKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

public abstract class BringIntoViewLocals {
    public static final ProvidableModifierLocal LocalBringIntoViewParent = ModifierLocalKt.modifierLocalOf(NullRectProvider.INSTANCE);
}
