/*
 * Resumption state for SnapFlingBehavior.decay. It keeps only the owner, the last result and
 * resumeLabel. On resume it sets the sign bit of resumeLabel and re-enters decay on the owner with
 * itself.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecayContinuation extends ContinuationImpl {
    public Object lastResult;
    public int resumeLabel;
    public final SnapFlingBehavior owner;

    public DecayContinuation(SnapFlingBehavior owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object any) {
        this.lastResult = any;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.decay(null, 0.0F, null, this);
    }
}
