/*
 * Runs the two phases of a snapping fling as one coroutine body. First comes an approach to the
 * offset the layout provider names for the velocity, then an animation by snapAnimationSpec to the
 * provider's snapping offset. One float holder carries the offset still to scroll: it is reported
 * before the approach, shared with the OffsetDecrementCallback of each phase, and overwritten by
 * the snapping offset between them. The label records which phase a resume continues: 1 after the
 * approach, 2 after the snap.
 */
package app.animation;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The body of SnapFlingBehavior.animateFloat: approach, then snap, reporting the remaining offset
 * after every step.
 */
public final class FlingBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keeps the shared holder while the approach is suspended; it is cleared before the snap,
     * which needs nothing saved.
     */
    public Object remaining;
    public int label;
    public final SnapFlingBehavior owner;
    public final ScrollScope scope;
    public final float initialVelocity;
    public final Function1 onRemainingScrollOffsetUpdate;

    public FlingBlock(SnapFlingBehavior owner, ScrollScope scope, float initialVelocity, Function1 onRemainingScrollOffsetUpdate, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.scope = scope;
        this.initialVelocity = initialVelocity;
        this.onRemainingScrollOffsetUpdate = onRemainingScrollOffsetUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance bound to the caller's continuation, so the label
        // and saved holder start fresh.
        return ((FlingBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FlingBlock(this.owner, this.scope, this.initialVelocity, this.onRemainingScrollOffsetUpdate, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Ref.FloatRef remaining;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                float initialOffset = this.owner.snapLayoutInfoProvider.calculateApproachOffset(this.initialVelocity);
                remaining = new Ref.FloatRef();
                // The provider's magnitude is kept but its sign follows the velocity: an approach
                // offset of -200 with a velocity of 1500 becomes 200, and a velocity of 0 makes it
                // 0.
                remaining.element = Math.abs(initialOffset) * Math.signum(this.initialVelocity);
                // The whole approach distance is reported before any scrolling starts.
                this.onRemainingScrollOffsetUpdate.invoke(remaining.element);
                this.remaining = remaining;
                this.label = 1;
                // fling yields the AnimationState the approach stopped in. If it returns
                // COROUTINE_SUSPENDED instead, that state arrives later as obj in case 1.
                obj = SnapFlingBehavior.fling(this.owner, this.scope, remaining.element, this.initialVelocity, new OffsetDecrementCallback(remaining, this.onRemainingScrollOffsetUpdate, 0), this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                remaining = (Ref.FloatRef) this.remaining;
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Reached when animate suspended; the snap's AnimatedValue arriving here is the
                // body's result.
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AnimationState state = (AnimationState) obj;
        // The snapping offset is asked for with the velocity left after the approach, and it
        // replaces the value in the holder the approach's callback used.
        remaining.element = this.owner.snapLayoutInfoProvider.calculateSnappingOffset(((Number) state.getVelocity()).floatValue());
        this.remaining = null;
        this.label = 2;
        // The state restarts at value 0 with its velocity kept, so the snap measures from where
        // the approach ended, with the snapping offset as both target and cancel offset. Whatever
        // animate returns, the result or COROUTINE_SUSPENDED, is returned as is.
        return AnimationMath.animate(this.scope, remaining.element, remaining.element, AnimationStateKt.copy(state, 0.0F, ((Number) state.getVelocity()).floatValue(), state.getLastFrameTimeNanos(), state.getFinishedTimeNanos(), state.isRunning()), this.owner.snapAnimationSpec, new OffsetDecrementCallback(remaining, this.onRemainingScrollOffsetUpdate, 1), this);
    }
}
