package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Stand-in for the ads SDK's settable future (a repackaged Guava AbstractFuture): set sets the
 * value, setException the failure, and cancel comes from the base class.
 */
public class SettableFuture extends AbstractResolvableFuture<Object> {
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
