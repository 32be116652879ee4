package lazy;

/** A lazy item's cached content; the library keeps its own private. */
public final class Holder {
    public Object value;
}
