package app.animation;

/**
 * One shared INSTANCE. The cast still throws for a non-Number argument; the number is ignored.
 */
public final class NoOpFloatCallback extends sa.h_2 implements ra.c_2 {
    public static final NoOpFloatCallback INSTANCE;
    static {
        var obj = new NoOpFloatCallback(1);
        INSTANCE = obj;
    }

    @Override
    public final Object h(Object p0) {
        ((Number) p0).floatValue();
        return ha.k_2.a;
    }

    public NoOpFloatCallback(int arity) {
        super(arity);
    }
}
