/*
 * Resumption state for AnimationMath.snap. It keeps a target offset, an AnimationState and a
 * shared FloatRef between suspensions. On resume it records the result, sets the sign bit of
 * resumeLabel and re-enters snap with itself.
 */
package app.animation;

import androidx.compose.animation.core.AnimationState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SnapContinuation extends ContinuationImpl {
    public float targetOffset;
    public AnimationState state;
    public Ref.FloatRef valueHolder;
    public Object lastResult;
    public int resumeLabel;

    public SnapContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return AnimationMath.snap(null, 0.0F, null, null, null, this);
    }
}
