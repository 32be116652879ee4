/*
 * Base modifier node that remembers the LayoutCoordinates it was last placed with and returns them
 * only while they are attached; BringIntoViewModifierNode relies on this to map a child's rect. It
 * also creates a BringIntoViewResponderImpl that reads composition locals through this node.
 */
package app.scroll;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.modifier.ModifierLocalModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.LayoutAwareModifierNode;

public abstract class BringIntoViewRequesterNode extends Modifier.Node implements ModifierLocalModifierNode, LayoutAwareModifierNode, CompositionLocalConsumerModifierNode {
    public LayoutCoordinates coordinates;
    public final BringIntoViewResponderImpl responder = new BringIntoViewResponderImpl(this);

    @Override
    public final void onPlaced(LayoutCoordinates coordinates) {
        // Replaced on every placement; nothing in this class clears it.
        this.coordinates = coordinates;
    }

    public final LayoutCoordinates getAttachedCoordinates() {
        LayoutCoordinates coordinates = this.coordinates;
        // Yields null until coordinates arrive or while they report isAttached() as false. Callers must
        // handle null.
        if (coordinates == null || !coordinates.isAttached()) {
            return null;
        }
        return coordinates;
    }
}
