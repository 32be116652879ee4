/*
 * Checks that ThreadLocalRandomProvider wraps the calling thread's ThreadLocalRandom and that
 * nextInt(3, 6) keeps to the half-open range, 3 to 5, over fifty draws.
 */
package app.random;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomProviderTest {
    @Test
    public void drawsFromTheCallingThreadsGenerator() {
        ThreadLocalRandomProvider random = new ThreadLocalRandomProvider();

        assertSame(ThreadLocalRandom.current(), random.getImpl());
        for (int i = 0; i < 50; i++) {
            int value = random.nextInt(3, 6);
            assertTrue(String.valueOf(value), value >= 3 && value < 6);
        }
    }
}
