package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class l11 implements OnCompleteListener {
    public final m11 b;

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            b.cancel(false);
        } else if (task.isSuccessful()) {
            b.f(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception == null) {
                throw new IllegalStateException();
            }
            b.g(exception);
        }
    }

    public l11(m11 taskResultHolder) {
        this.b = taskResultHolder;
    }
}
