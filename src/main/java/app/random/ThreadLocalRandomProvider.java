package app.random;

import h7.e_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends va.a_2 {
    @Override
    public final Random a() {
        // Returns the calling thread's own generator, so the result should not be shared across
        // threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        e_2.q(current, "current(...)");
        return current;
    }
}
