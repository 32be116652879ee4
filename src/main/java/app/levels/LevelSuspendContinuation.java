/*
 * Resumption state for LevelLoader.load. It keeps one saved int and the owner between suspensions.
 * On resume it records the result, sets the sign bit of resumeLabel and calls load on the owner
 * with itself.
 */
package app.levels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LevelSuspendContinuation extends ContinuationImpl {
    public int savedInt;
    public Object lastResult;
    public int resumeLabel;
    public final LevelLoader owner;

    public LevelSuspendContinuation(LevelLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
