/*
 * Immutable pairing of an animated Float, kept as Object, with an AnimationState, both fixed at
 * construction.
 */
package app.animation;

import androidx.compose.animation.core.AnimationState;

public final class AnimatedValue {
    public final Object value;
    public final AnimationState state;

    public AnimatedValue(Float value, AnimationState state) {
        super();
        this.value = value;
        this.state = state;
    }
}
