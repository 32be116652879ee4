package app.scroll;

public final class NullRectProvider extends sa.h_2 implements ra.a_2 {
    /**
     * Shared zero-argument provider whose c() always returns null.
     */
    public static final NullRectProvider INSTANCE = new NullRectProvider(0);

    public NullRectProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object c() {
        return null;
    }
}
