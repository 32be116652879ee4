/*
 * Works as the same kind of coroutine state machine as the coordinates block: label 0 looks up the
 * owner's coordinates and parent responder and issues the request, and label 1 is the resumed run
 * after a suspension, which only rethrows a failure.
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
 * Passes the request on to the owner's own parent: the nearest LocalBringIntoViewParent above it,
 * or the Android View when there is none. Does nothing while the owner has no coordinates.
 */
public final class RectBringIntoViewBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BringIntoViewModifierNode owner;
    public final Function0 parentRect;

    public RectBringIntoViewBlock(BringIntoViewModifierNode owner, Function0 parentRect, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.parentRect = parentRect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RectBringIntoViewBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RectBringIntoViewBlock(this.owner, this.parentRect, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Null when the owner is not attached to a layout; the block then returns Unit
                // straight away, leaving label at 0 and calling no responder.
                LayoutCoordinates coordinates = this.owner.getAttachedCoordinates();
                if (coordinates == null) {
                    return Unit.INSTANCE;
                }
                // When the local yields null, the owner's responder field is used instead, so a
                // responder is always called once coordinates exist.
                BringIntoViewResponder parent = (BringIntoViewResponder) this.owner.getCurrent(BringIntoViewLocals.LocalBringIntoViewParent);
                if (parent == null) {
                    parent = this.owner.responder;
                }
                // Set before the call so a resumed run enters case 1 instead of looking up the
                // parent and asking again.
                this.label = 1;
                // The owner's coordinates are passed as the child, and parentRect supplies the
                // rect lazily, when the parent asks for it.
                if (parent.bringChildIntoView(coordinates, this.parentRect, this) == suspended) {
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
