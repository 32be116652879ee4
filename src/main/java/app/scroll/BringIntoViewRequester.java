/*
 * Walks the nodes in modifiers in order as a resumable loop. For each attached node it asks the
 * responder above it to reveal the given rect, or the node's whole bounds. It suspends until that
 * request completes before moving to the next node, keeping the loop's position in the
 * continuation between steps.
 */
package app.scroll;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

/**
 * Brings each node in modifiers into view, one after the other, through the node's parent (the
 * nearest LocalBringIntoViewParent above it, or the Android View).
 */
public final class BringIntoViewRequester implements androidx.compose.foundation.relocation.BringIntoViewRequester {
    /**
     * Starts with room for 16 nodes and none in use. bringIntoView reads the backing array and the
     * size once, at label 0, and keeps them for the whole pass.
     */
    public final MutableVector<BringIntoViewRequesterNode> modifiers = new MutableVector<>(new BringIntoViewRequesterNode[16], 0);

    /**
     * A null rect stands for the whole node. Nodes without coordinates are skipped.
     */
    @Override
    public final Object bringIntoView(Rect rect, Continuation completion) {
        BringIntoViewContinuation continuation;
        // A continuation of this type with the top bit of label set is being re-entered, so the
        // bit is cleared to recover the label. Any other completion gets a new holder.
        if (completion instanceof BringIntoViewContinuation && (((BringIntoViewContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (BringIntoViewContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new BringIntoViewContinuation(this, completion);
        }
        Object result = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object[] items;
        int index;
        int size;
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                items = this.modifiers.getContent();
                size = this.modifiers.getSize();
                index = 0;
                break;
            case 1:
                // After a suspended request completes, the saved rect, array and size come back,
                // and the loop continues at the next node.
                rect = continuation.rect;
                items = continuation.items;
                index = continuation.index + 1;
                size = continuation.size;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (; index < size; index++) {
            BringIntoViewRequesterNode node = (BringIntoViewRequesterNode) items[index];
            LayoutCoordinates coordinates = node.getAttachedCoordinates();
            if (coordinates == null) {
                continue;
            }
            // A provided LocalBringIntoViewParent takes precedence. The node's own responder is
            // used only when none is provided.
            BringIntoViewResponder parent = (BringIntoViewResponder) node.getCurrent(BringIntoViewLocals.LocalBringIntoViewParent);
            if (parent == null) {
                parent = node.responder;
            }
            Rect requested = rect;
            // the node's own bounds in its own coordinates
            Function0 rectProvider = () -> requested != null ? requested : coordinates.localBoundingBoxOf(coordinates, false);
            // The loop state is saved before each call because the responder may suspend, and
            // label 1 tells the next entry to resume here.
            continuation.rect = rect;
            continuation.items = items;
            continuation.index = index;
            continuation.size = size;
            continuation.label = 1;
            // A return other than the suspended marker means the request finished at once, so the
            // loop moves straight on.
            if (parent.bringChildIntoView(coordinates, rectProvider, continuation) == suspended) {
                return suspended;
            }
        }
        // With no nodes, or none attached, this is reached without suspending.
        return Unit.INSTANCE;
    }
}
