/*
 * Holds the locals of AnimationMath.animate between its suspensions: a velocity, a target, an
 * AnimationState and a shared FloatRef. When the coroutine resumes, invokeSuspend records the
 * result, sets the sign bit of resumeLabel and calls animate again with this object.
 */
package app.animation;

import androidx.compose.animation.core.AnimationState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class AnimateContinuation extends ContinuationImpl {
    public float velocity;
    public float target;
    public AnimationState state;
    public Ref.FloatRef valueHolder;
    public Object lastResult;
    public int resumeLabel;

    public AnimateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return AnimationMath.animate(null, 0.0F, 0.0F, null, null, null, this);
    }
}
