/*
 * Reads reference once and turns the outcome into an Integer through a resumable step function.
 * Label 0 starts the read and waits on a cancellable continuation that both listeners share. Label
 * 1 is the re-entry once a listener has resumed it, and the value left in result decides what load
 * returns.
 */
package app.levels;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Reads an int value from the Realtime Database. load suspends until the read ends and returns the
 * value, or 1 when it is missing, not an int, or the read failed.
 */
public final class LevelLoader {
    public final DatabaseReference reference;

    public LevelLoader(DatabaseReference reference) {
        this.reference = reference;
    }

    public final Object load(Continuation completion) {
        LevelSuspendContinuation continuation;
        // A continuation of this type with the top bit of resumeLabel set is being re-entered, so
        // the bit is cleared to recover the label. Any other completion gets a new holder that
        // wraps it.
        if (completion instanceof LevelSuspendContinuation && (((LevelSuspendContinuation) completion).resumeLabel & Integer.MIN_VALUE) != 0) {
            continuation = (LevelSuspendContinuation) completion;
            continuation.resumeLabel -= Integer.MIN_VALUE;
        } else {
            continuation = new LevelSuspendContinuation(this, completion);
        }
        Object result = continuation.lastResult;
        switch (continuation.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // the value returned when the read fails (the failure resumes with Unit)
                continuation.savedInt = 1;
                continuation.resumeLabel = 1;
                // Resume mode 1 together with initCancellability lets the wait end when the caller
                // is cancelled. Both listeners resume this same continuation.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                cancellable.initCancellability();
                Task task = reference.get();
                task.addOnSuccessListener(new ValueParseCallback(cancellable, 0)::invoke);
                task.addOnFailureListener(new ValueParseCallback(cancellable, 1)::invoke);
                result = cancellable.getResult();
                // If neither listener has fired yet, the suspended marker is returned and load is
                // later re-entered at label 1.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Any result that is not an Integer falls back to savedInt, so a failed read returns 1.
        return result instanceof Integer ? result : Integer.valueOf(continuation.savedInt);
    }
}
