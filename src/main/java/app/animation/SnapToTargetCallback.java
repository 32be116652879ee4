/*
 * Drives a scroll from animation frames. Each frame's value becomes a delta from the last applied
 * position, which is fed to scrollScope.scrollBy; the consumed amount is passed to onStep and
 * folded back into valueHolder. The animation is cancelled when scrolling falls more than 0.5
 * short of the delta. Depending on mode, it is also cancelled when the target is reached or when
 * the value had to be limited. valueHolder is read and written on every frame, so whatever it
 * holds before the first frame sets the base for the first delta.
 */
package app.animation;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SnapToTargetCallback extends Lambda implements Function1 {
    public final int mode;
    public final float target;
    public final Ref.FloatRef valueHolder;
    public final ScrollScope scrollScope;
    public final Function1 onStep;

    /**
     * Mode 0 compares magnitudes against the target and adopts the value outright; any other mode
     * advances only by what scrollScope.scrollBy consumed.
     */
    public SnapToTargetCallback(float target, Ref.FloatRef valueHolder, ScrollScope scrollScope, OffsetDecrementCallback onStep, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.valueHolder = valueHolder;
        this.scrollScope = scrollScope;
        this.onStep = onStep;
    }

    /**
     * Example in mode 0 below the target: value 30 and holder 20 give a delta of 10. If scrollBy
     * consumes 9.2, the 0.8 shortfall exceeds 0.5 and cancels the animation, yet the holder still
     * becomes 30.
     */
    public final void snapTo(AnimationScope scope) {
        int mode = this.mode;
        Function1 callback = onStep;
        ScrollScope scrollScope = this.scrollScope;
        Ref.FloatRef valueHolder = this.valueHolder;
        float target = this.target;
        switch (mode) {
            default: {
                float limited = AnimationMath.limitToTarget(((Number) scope.getValue()).floatValue(), target);
                float delta = limited - valueHolder.element;
                float consumed = scrollScope.scrollBy(delta);
                callback.invoke(consumed);
                // stop when the delta was not fully consumed or the value had to be limited
                if (Math.abs(delta - consumed) > 0.5F || limited != ((Number) scope.getValue()).floatValue()) {
                    scope.cancelAnimation();
                }
                // Only the consumed amount is added, so the holder follows where the scroll
                // actually went rather than the animation value.
                valueHolder.element += consumed;
                return;
            }
            case 0: {
                // Absolute values are compared, so with a target of -100 the target branch is
                // taken once the value's magnitude reaches 100, whatever its sign.
                float current = Math.abs(((Number) scope.getValue()).floatValue());
                float limit = Math.abs(target);
                if (current >= limit) {
                    float limited = AnimationMath.limitToTarget(((Number) scope.getValue()).floatValue(), target);
                    float delta = limited - valueHolder.element;
                    float consumed = scrollScope.scrollBy(delta);
                    callback.invoke(consumed);
                    if (Math.abs(delta - consumed) > 0.5F) {
                        scope.cancelAnimation();
                    }
                    // target reached: stop the animation
                    scope.cancelAnimation();
                    // The holder jumps to the limited value even when scrollScope.scrollBy consumed
                    // less than the delta.
                    valueHolder.element = limited;
                } else {
                    float delta = ((Number) scope.getValue()).floatValue() - valueHolder.element;
                    float consumed = scrollScope.scrollBy(delta);
                    callback.invoke(consumed);
                    if (Math.abs(delta - consumed) > 0.5F) {
                        scope.cancelAnimation();
                    }
                    valueHolder.element = ((Number) scope.getValue()).floatValue();
                }
                return;
            }
        }
    }

    /**
     * Casts the argument to AnimationScope, so any other type throws ClassCastException. Both
     * modes go through snapTo and return Unit.
     */
    @Override
    public final Object invoke(Object any) {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            default:
                snapTo((AnimationScope) any);
                return result;
            case 0:
                snapTo((AnimationScope) any);
                return result;
        }
    }
}
