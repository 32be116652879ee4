/*
 * Runs as a SuspendLambda state machine: invoke makes a fresh copy through create and runs
 * invokeSuspend at label 0, which issues the bringChildIntoView request; if that call suspends,
 * the resumed run enters label 1, which only rethrows a failure.
 */
package app.scroll;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Asks the owner's scroll container to bring the child's rect, moved into the owner's
 * coordinates, into its viewport.
 */
public final class CoordinatesBringIntoViewBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request is issued, 1 after it; any other value means resume came before invoke.
     */
    public int label;
    public final BringIntoViewModifierNode owner;
    public final LayoutCoordinates childCoordinates;
    public final Function0 boundsProvider;

    public CoordinatesBringIntoViewBlock(BringIntoViewModifierNode owner, LayoutCoordinates childCoordinates, Function0 boundsProvider, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.childCoordinates = childCoordinates;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoordinatesBringIntoViewBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each copy shares the captured owner, coordinates and bounds provider but starts again at
        // label 0.
        return new CoordinatesBringIntoViewBlock(this.owner, this.childCoordinates, this.boundsProvider, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that, if it suspends, the resumed run takes case 1 rather
                // than asking again.
                this.label = 1;
                // The target rect is computed only when the responder invokes this lambda, so it
                // reflects the owner's layout at that moment rather than when the block started.
                Function0 localRect = () -> BringIntoViewModifierNode.computeTargetRect(this.owner, this.childCoordinates, this.boundsProvider);
                if (this.owner.foundationResponder.bringChildIntoView(localRect, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
