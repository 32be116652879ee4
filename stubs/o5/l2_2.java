package o5;

import android.content.Context;

/** Stand-in for the ads SDK's start-up task (the SDK is not served): runs the set-up on a worker. */
public final class l2_2 implements Runnable {
    public final o2_2 manager;
    public final Context context;
    public final int kind;

    public l2_2(o2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.b(context);
    }
}
