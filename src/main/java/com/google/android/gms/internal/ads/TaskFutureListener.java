/*
 * Bridges a Task to a SettableFuture: when the task completes, its outcome is copied into the
 * future as a cancellation, a value or an exception.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskFutureListener implements OnCompleteListener {
    public final SettableFuture future;

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception == null) {
                // A failed task without an exception throws here, leaving the future unset.
                throw new IllegalStateException();
            }
            future.setException(exception);
        }
    }

    public TaskFutureListener(SettableFuture taskResultHolder) {
        this.future = taskResultHolder;
    }
}
