package app.animation;

/**
 * Pairs the value and state given at construction; neither can be reassigned.
 */
public final class AnimatedValue {
    public final Object value;
    public final o.k_2 state;

    public AnimatedValue(Float value, o.k_2 state) {
        super();
        this.value = value;
        this.state = state;
    }
}
