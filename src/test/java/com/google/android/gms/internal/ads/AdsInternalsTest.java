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
        m11 succeeded = new m11();
        new l11(succeeded).onComplete(Tasks.forResult("ad"));
        assertEquals("ad", succeeded.get());

        m11 failed = new m11();
        IOException error = new IOException("no fill");
        new l11(failed).onComplete(Tasks.forException(error));
        assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());

        m11 canceled = new m11();
        new l11(canceled).onComplete(Tasks.forCanceled());
        assertTrue(canceled.isCancelled());
    }

    @Test
    public void messageMethodSwitch() {
        ll1 message = ll1.A();

        assertEquals((byte) 1, message.x(1, null));
        assertNotSame(message, message.x(4, null));
        assertSame(message, message.x(6, null));
        assertSame(message.x(7, null), message.x(7, null));
        assertThrows(NullPointerException.class, () -> message.x(0, null));
        assertThrows(UnsupportedOperationException.class, () -> message.x(8, null));
    }
}
