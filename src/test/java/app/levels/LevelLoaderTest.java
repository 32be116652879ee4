/*
 * Tests a loader that suspends a coroutine until it has read an int level from a Realtime Database
 * reference, along with the callback that resumes it. Both tests use one reference path, which is
 * cleared after each test. A plain Continuation stores whatever it was resumed with. callback
 * wraps that Continuation in a cancellable one, runs one case of the callback on an argument, and
 * reads back the result.
 */
package app.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralnevel.circle.Screen;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelLoaderTest {
    private final DatabaseReference reference = FirebaseDatabase.getInstance().getReference("test/level");
    private final Object[] resumed = new Object[1];
    private final Continuation<Object> done = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumed[0] = result;
        }
    };

    @After
    public void clearValue() {
        reference.setValue(null);
    }

    /**
     * Case 0 parses a read result and case 1 handles a failed read. The returned value is what the
     * callback resumed the cancellable continuation with.
     */
    private Object callback(int caseIndex, Object argument) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(done, 1);
        cancellable.initCancellability();
        new ValueParseCallback(cancellable, caseIndex).invoke(argument);
        return cancellable.getResult();
    }

    private Object parse(Object value) {
        reference.setValue(value);
        return callback(0, reference.get().getResult());
    }

    @Test
    public void loadSuspendsUntilTheReadAndReturnsTheInt() {
        reference.setValue(12L);

        // load returns the suspended marker at once. The value only arrives after the main looper
        // runs the read's listener; resumed then holds 12 as an Int.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new LevelLoader(reference).load(done));
        Screen.drainMainLooper();

        assertEquals(12, resumed[0]);
    }

    @Test
    public void parseFallsBackToOneUnlessTheValueIsAnInt() {
        // A null value, a string just past Int.MAX_VALUE, a lone minus and a fraction all give 1.
        // A string at exactly Int.MIN_VALUE parses, so any string that fits in an int is read as
        // that int.
        assertEquals(1, parse(null));
        assertEquals(1, parse("2147483648"));
        assertEquals(Integer.MIN_VALUE, parse("-2147483648"));
        assertEquals(1, parse("-"));
        assertEquals(1, parse(4.5));
    }

    @Test
    public void failedReadResumesWithUnit() {
        // Case 1 takes the failure and resumes with Unit instead of a level.
        assertSame(Unit.INSTANCE, callback(1, new IllegalStateException("offline")));
    }
}
