/*
 * Resumption state for SnapFlingBehavior.animateFloat. It keeps the owning behavior and an update
 * callback between suspensions. On resume it stores the result, sets the sign bit of resumeLabel
 * and calls animateFloat on the owner with this continuation.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class AnimateFloatContinuation extends ContinuationImpl {
    public Function1 onRemainingScrollOffsetUpdate;
    public Object lastResult;
    public int resumeLabel;
    public final SnapFlingBehavior owner;

    public AnimateFloatContinuation(SnapFlingBehavior owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object any) {
        this.lastResult = any;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.animateFloat(null, 0.0F, null, this);
    }
}
