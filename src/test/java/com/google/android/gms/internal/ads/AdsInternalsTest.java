/*
 * Exercises two classes of the ads package. TaskFutureListener is expected to copy a finished Play
 * services Task into a SettableFuture: a result becomes the future's value, an exception becomes
 * the cause of the ExecutionException thrown by get(), and a cancellation cancels the future.
 * ll1's dynamicMethod is checked, on the default instance, for what it returns or throws for the
 * ints 0, 1, 4, 6, 7 and 8.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void taskOutcomeCompletesTheFuture() throws Exception {
        SettableFuture succeeded = new SettableFuture();
        new TaskFutureListener(succeeded).onComplete(Tasks.forResult("ad"));
        assertEquals("ad", succeeded.get());

        SettableFuture failed = new SettableFuture();
        IOException error = new IOException("no fill");
        new TaskFutureListener(failed).onComplete(Tasks.forException(error));
        // assertSame checks that the very same IOException, not a copy or a wrapper, is the cause.
        assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());

        SettableFuture canceled = new SettableFuture();
        new TaskFutureListener(canceled).onComplete(Tasks.forCanceled());
        assertTrue(canceled.isCancelled());
    }

    @Test
    public void messageMethodSwitch() {
        ll1 message = ll1.getDefaultInstance();

        assertEquals((byte) 1, message.dynamicMethod(1, null));
        assertNotSame(message, message.dynamicMethod(4, null));
        assertSame(message, message.dynamicMethod(6, null));
        // Two calls with 7 must return one and the same object, unlike 4, whose result differs
        // from the message itself.
        assertSame(message.dynamicMethod(7, null), message.dynamicMethod(7, null));
        assertThrows(NullPointerException.class, () -> message.dynamicMethod(0, null));
        assertThrows(UnsupportedOperationException.class, () -> message.dynamicMethod(8, null));
    }
}
