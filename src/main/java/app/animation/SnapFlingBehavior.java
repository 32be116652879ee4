/*
 * Implements a Compose FlingBehavior whose fling ends on a snap position. performFling calls
 * decay, decay calls animateFloat, and animateFloat runs FlingBlock under the default scroll
 * motion duration scale. FlingBlock uses the static fling for the approach, which picks between
 * the decay spec and the low-velocity spec, then AnimationMath.animate with the snap spec. The
 * four constructor fields are read by those steps: the provider for both offsets, the two approach
 * specs and the snap spec. Each suspending method keeps what it needs after a resume in its own
 * continuation type.
 */
package app.animation;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * A fling that lands on a snap position: it first approaches the offset the provider names for the
 * fling's velocity, then animates to the provider's snapping offset.
 */
public final class SnapFlingBehavior implements FlingBehavior {
    public final SnapLayoutInfoProvider snapLayoutInfoProvider;
    /**
     * Runs the approach when a decay from the fling's velocity would stop short of the approach
     * offset.
     */
    public final AnimationSpec lowVelocityAnimationSpec;
    /**
     * Both measures how far a fling would travel on its own and, when that reaches the approach
     * offset, runs the approach.
     */
    public final DecayAnimationSpec highVelocityAnimationSpec;
    public final AnimationSpec snapAnimationSpec;

    public SnapFlingBehavior(SnapLayoutInfoProvider snapLayoutInfoProvider, AnimationSpec lowVelocityAnimationSpec, DecayAnimationSpec highVelocityAnimationSpec, AnimationSpec snapAnimationSpec) {
        this.snapLayoutInfoProvider = snapLayoutInfoProvider;
        this.lowVelocityAnimationSpec = lowVelocityAnimationSpec;
        this.highVelocityAnimationSpec = highVelocityAnimationSpec;
        this.snapAnimationSpec = snapAnimationSpec;
    }

    @Override
    public final Object performFling(ScrollScope scope, float initialVelocity, Continuation completion) {
        // The no-op callback means a plain fling reports no remaining offsets.
        return decay(scope, initialVelocity, NoOpFloatCallback.INSTANCE, completion);
    }

    /**
     * Flings and returns the velocity left: 0 when the fling ended on its snap target.
     */
    public final Object decay(ScrollScope scope, float initialVelocity, Function1 onSettlingDistanceUpdated, Continuation completion) {
        DecayContinuation continuation;
        // Same resume test as in AnimationMath: a flagged continuation of this type resumes at
        // label 1, anything else is wrapped anew.
        if (completion instanceof DecayContinuation && (((DecayContinuation) completion).resumeLabel & Integer.MIN_VALUE) != 0) {
            continuation = (DecayContinuation) completion;
            continuation.resumeLabel -= Integer.MIN_VALUE;
        } else {
            continuation = new DecayContinuation(this, completion);
        }
        Object result = continuation.lastResult;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is 1 before the call, so a suspension resumes in case 1 with the
                // AnimatedValue as lastResult.
                continuation.resumeLabel = 1;
                result = animateFloat(scope, initialVelocity, onSettlingDistanceUpdated, continuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AnimatedValue animated = (AnimatedValue) result;
        // Worked: with a snapping offset of 40 and all 40 scrolled, the value is 0 and 0 is
        // returned. With 30 scrolled, the value is 10, and the snap state's velocity is returned
        // instead, already bounded by AnimationMath.animate to the snap's starting velocity.
        return ((Number) animated.value).floatValue() == 0.0F ? Float.valueOf(0.0F) : animated.state.getVelocity();
    }

    /**
     * Runs the approach and the snap at the default scroll motion scale, then reports a remaining
     * offset of 0.
     */
    public final Object animateFloat(ScrollScope scope, float initialVelocity, Function1 onRemainingScrollOffsetUpdate, Continuation completion) {
        AnimateFloatContinuation continuation;
        if (completion instanceof AnimateFloatContinuation && (((AnimateFloatContinuation) completion).resumeLabel & Integer.MIN_VALUE) != 0) {
            continuation = (AnimateFloatContinuation) completion;
            continuation.resumeLabel -= Integer.MIN_VALUE;
        } else {
            continuation = new AnimateFloatContinuation(this, completion);
        }
        Object result = continuation.lastResult;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The callback is saved in the continuation because it is still needed after
                // withContext resumes.
                continuation.onRemainingScrollOffsetUpdate = onRemainingScrollOffsetUpdate;
                continuation.resumeLabel = 1;
                // withContext adds the default scroll motion duration scale to the coroutine
                // context for the whole FlingBlock run, approach and snap alike.
                result = BuildersKt.withContext(ScrollableKt.getDefaultScrollMotionDurationScale(), new FlingBlock(this, scope, initialVelocity, onRemainingScrollOffsetUpdate, null), continuation);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                onRemainingScrollOffsetUpdate = continuation.onRemainingScrollOffsetUpdate;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AnimatedValue animated = (AnimatedValue) result;
        // The final 0 is reported after the snap, whatever value the AnimatedValue carries.
        onRemainingScrollOffsetUpdate.invoke(0.0F);
        return animated;
    }

    /**
     * Approaches offset from a state at 0 moving at velocity: by decay when the decay alone would
     * travel at least that far, else by the low-velocity spec. Returns the state it stopped in.
     */
    public static final Object fling(SnapFlingBehavior owner, ScrollScope scope, float offset, float velocity, OffsetDecrementCallback onStep, Continuation completion) {
        FlingContinuation continuation;
        if (completion instanceof FlingContinuation && (((FlingContinuation) completion).resumeLabel & Integer.MIN_VALUE) != 0) {
            continuation = (FlingContinuation) completion;
            continuation.resumeLabel -= Integer.MIN_VALUE;
        } else {
            continuation = new FlingContinuation(owner, completion);
        }
        Object result = continuation.lastResult;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (continuation.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Every approach starts from a state at value 0 with the fling's velocity and no
                // frame times yet.
                AnimationState start = AnimationStateKt.AnimationState(0.0F, velocity, AnimationConstants.UnspecifiedTime, AnimationConstants.UnspecifiedTime, false);
                // With no offset or no velocity there is nothing to approach, and the fresh state
                // is returned without scrolling or suspending.
                if (Math.abs(offset) == 0.0F || Math.abs(velocity) == 0.0F) {
                    return start;
                }
                // Label 1 is set before either branch, since both resume the same way and hand
                // back an AnimatedValue.
                continuation.resumeLabel = 1;
                // Worked: if a decay from 0 at this velocity would stop at 500 and the offset is
                // 300, the decay spec runs through AnimationMath.snap and stops at the offset. If
                // it would stop at 200, it cannot reach 300, and the low-velocity spec is used.
                if (Math.abs(DecayAnimationSpecKt.calculateTargetValue(owner.highVelocityAnimationSpec, 0.0F, velocity)) >= Math.abs(offset)) {
                    result = AnimationMath.snap(scope, offset, start, owner.highVelocityAnimationSpec, onStep, continuation);
                } else {
                    // The target has the offset's size with the velocity's sign, while the
                    // callback gets the raw offset. FlingBlock passes an offset whose sign already
                    // follows the velocity, so from there the two agree.
                    result = AnimationMath.animate(scope, Math.abs(offset) * Math.signum(velocity), offset, start, owner.lowVelocityAnimationSpec, onStep, continuation);
                }
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Only the state is passed up; the leftover offset in the AnimatedValue is dropped, since
        // FlingBlock asks the provider for the snapping offset afresh.
        return ((AnimatedValue) result).state;
    }
}
