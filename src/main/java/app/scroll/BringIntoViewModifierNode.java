package app.scroll;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.modifier.ModifierLocalMap;
import androidx.compose.ui.modifier.SingleLocalMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BringIntoViewModifierNode extends BringIntoViewRequesterNode implements BringIntoViewResponder {
    public final androidx.compose.foundation.relocation.BringIntoViewResponder foundationResponder;
    public final SingleLocalMap providerNode;

    /**
     * Registers itself as the LocalBringIntoViewParent value for descendants through providerNode.
     */
    public BringIntoViewModifierNode(androidx.compose.foundation.relocation.BringIntoViewResponder responder) {
        this.foundationResponder = responder;
        SingleLocalMap localMap = new SingleLocalMap(BringIntoViewLocals.LocalBringIntoViewParent);
        localMap.forceValue$ui_release(this);
        this.providerNode = localMap;
    }

    /**
     * Returns null when this node is not attached, when the requestor's isAttached() is false, or when the
     * rect provider yields null. Otherwise the rect is shifted by the top-left of the requestor's
     * bounds as computed by localBoundingBoxOf against this node.
     */
    public static final Rect computeTargetRect(BringIntoViewModifierNode node, LayoutCoordinates requestor, Function0 targetRect) {
        LayoutCoordinates attachedCoordinates = node.getAttachedCoordinates();
        Rect result = null;
        if (attachedCoordinates != null) {
            if (!requestor.isAttached()) {
                requestor = null;
            }
            if (requestor != null) {
                Rect rect = (Rect) targetRect.invoke();
                if (rect != null) {
                    Rect requestorBounds = attachedCoordinates.localBoundingBoxOf(requestor, false);
                    result = rect.translate(requestorBounds.getLeft(), requestorBounds.getTop());
                }
            }
        }
        return result;
    }

    @Override
    public final Object bringChildIntoView(LayoutCoordinates coordinates, Function0 rectProvider, Continuation completion) {
        // The child's rect in this node, as the scroll container shows it to its own parent.
        Function0 rectInNode = () -> {
            Rect rect = computeTargetRect(this, coordinates, rectProvider);
            return rect == null ? null : this.foundationResponder.calculateRectForParent(rect);
        };
        // Runs the block in a new scope through coroutineScope. It passes back the suspended marker if the work
        // suspended; otherwise it returns unit.
        Object result = CoroutineScopeKt.coroutineScope(new BringIntoViewSuspendBlock(this, coordinates, rectProvider, rectInNode, null), completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final ModifierLocalMap getProvidedValues() {
        return this.providerNode;
    }
}
