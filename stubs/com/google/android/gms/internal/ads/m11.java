package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Stand-in for the ads SDK's settable future (a repackaged Guava AbstractFuture): f sets the
 * value, g the failure, and cancel comes from the base class.
 */
public class m11 extends AbstractResolvableFuture<Object> {
    public final boolean f(Object value) {
        return set(value);
    }

    public final boolean g(Throwable throwable) {
        return setException(throwable);
    }
}
