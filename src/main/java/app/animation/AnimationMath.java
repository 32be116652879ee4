/*
 * Runs the two motions a snapping fling is built from and turns each into a result of what is left
 * to scroll. snap drives a decay and animate drives a target animation over an AnimationState.
 * Each hands SnapToTargetCallback a float holder, and after the animation returns an AnimatedValue
 * of its target offset minus the holder's final value. Both are suspending methods: a first call
 * builds a continuation to hold their locals, and a resume restores them from it and goes straight
 * to building the result. limitToTarget bounds the velocity that animate hands back.
 */
package app.animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

public abstract class AnimationMath {
    /**
     * Decays state, scrolling by each step, until the value reaches targetOffset. The result holds
     * the part of targetOffset not scrolled yet and the state the decay stopped in.
     */
    public static final Object snap(ScrollScope scope, float targetOffset, AnimationState state, DecayAnimationSpec decaySpec, OffsetDecrementCallback onStep, Continuation completion) {
        SnapContinuation continuation;
        // A continuation of this method's own type with the sign bit of resumeLabel set means this
        // call resumes an earlier suspension. The bit is cleared so the switch sees the real
        // label, 1. Any other completion belongs to the caller, so a new continuation is wrapped
        // round it.
        if (completion instanceof SnapContinuation && (((SnapContinuation) completion).resumeLabel & Integer.MIN_VALUE) != 0) {
            continuation = (SnapContinuation) completion;
            continuation.resumeLabel -= Integer.MIN_VALUE;
        } else {
            continuation = new SnapContinuation(completion);
        }
        // lastResult holds the outcome the suspended animation resumed with; on a failure,
        // throwOnFailure rethrows it in either branch.
        Object result = continuation.lastResult;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Ref.FloatRef previousValue;
        switch (continuation.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A fresh holder per call, handed to the callback, so only this run's movement is
                // subtracted from the target.
                previousValue = new Ref.FloatRef();
                // the continuation keeps targetOffset across the suspension
                continuation.targetOffset = targetOffset;
                continuation.state = state;
                continuation.valueHolder = previousValue;
                // The label is set before the call, so a suspension inside animateDecay resumes at
                // case 1, which reloads the targetOffset, state and holder saved just above.
                continuation.resumeLabel = 1;
                // sequentialAnimation is true only when the state already has a nonzero velocity.
                // A return of COROUTINE_SUSPENDED is passed up unchanged, and the result is built
                // after the resume.
                if (SuspendAnimationKt.animateDecay(state, decaySpec, ((Number) state.getVelocity()).floatValue() != 0.0F, new SnapToTargetCallback(targetOffset, previousValue, scope, onStep, 0), continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                targetOffset = continuation.targetOffset;
                state = continuation.state;
                previousValue = continuation.valueHolder;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Worked: a targetOffset of 300 with 280 in the holder at the end gives 20, paired with
        // the state animateDecay moved.
        return new AnimatedValue(targetOffset - previousValue.element, state);
    }

    /**
     * Animates state to targetOffset with spec, scrolling by each step and stopping at
     * cancelOffset. The returned state keeps the value and a velocity limited to the initial one.
     */
    public static final Object animate(ScrollScope scope, float targetOffset, float cancelOffset, AnimationState state, AnimationSpec spec, OffsetDecrementCallback onStep, Continuation completion) {
        AnimateContinuation continuation;
        if (completion instanceof AnimateContinuation && (((AnimateContinuation) completion).resumeLabel & Integer.MIN_VALUE) != 0) {
            continuation = (AnimateContinuation) completion;
            continuation.resumeLabel -= Integer.MIN_VALUE;
        } else {
            continuation = new AnimateContinuation(completion);
        }
        Object result = continuation.lastResult;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Ref.FloatRef consumedUpToNow;
        float initialVelocity;
        switch (continuation.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                consumedUpToNow = new Ref.FloatRef();
                // The velocity before the animation is kept, including across a suspension, so the
                // end velocity can be bounded by it.
                initialVelocity = ((Number) state.getVelocity()).floatValue();
                continuation.velocity = initialVelocity;
                continuation.target = targetOffset;
                continuation.state = state;
                continuation.valueHolder = consumedUpToNow;
                continuation.resumeLabel = 1;
                // The state moves toward targetOffset, but the callback gets cancelOffset with the
                // holder. FlingBlock passes the same value for both, while SnapFlingBehavior.fling
                // passes a signed target and the raw offset.
                if (SuspendAnimationKt.animateTo(state, targetOffset, spec, ((Number) state.getVelocity()).floatValue() != 0.0F, new SnapToTargetCallback(cancelOffset, consumedUpToNow, scope, onStep, 1), continuation) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                initialVelocity = continuation.velocity;
                targetOffset = continuation.target;
                state = continuation.state;
                consumedUpToNow = continuation.valueHolder;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Worked: an initial velocity of 800 and an end velocity of 1200 give 800, and an end
        // velocity of -50 stays -50. An initial velocity of 0 forces 0.
        float finalVelocity = limitToTarget(((Number) state.getVelocity()).floatValue(), initialVelocity);
        // The state is copied with only the velocity replaced, and the value part of the result is
        // targetOffset minus the holder.
        return new AnimatedValue(targetOffset - consumedUpToNow.element, AnimationStateKt.copy(state, ((Number) state.getValue()).floatValue(), finalVelocity, state.getLastFrameTimeNanos(), state.getFinishedTimeNanos(), state.isRunning()));
    }

    /**
     * Limits value to target on target's side of zero: 0 for a target of 0, at most a positive
     * target, at least a negative one.
     */
    public static final float limitToTarget(float value, float target) {
        // A zero target returns 0 whatever the value, e.g. limitToTarget(5, 0) is 0.
        if (target == 0.0F) {
            return 0.0F;
        }
        // Only the side toward the target is clamped: limitToTarget(5, 3) is 3 and
        // limitToTarget(-5, -3) is -3, while limitToTarget(-2, 3) stays -2.
        return target > 0.0F ? Math.min(value, target) : Math.max(value, target);
    }
}
