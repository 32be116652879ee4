package app.animation;

import g0.z2_2;

import q.i1_2;

import sa.p_2;

public final class SnapToTargetCallback extends sa.h_2 implements ra.c_2 {
    public final int mode;
    public final float target;
    public final p_2 valueHolder;
    public final i1_2 decay;
    public final ra.c_2 onStep;

    /**
     * Mode 0 compares magnitudes against the target and adopts the value outright; any other mode
     * advances only by what decay.a consumed.
     */
    public SnapToTargetCallback(float target, p_2 valueHolder, i1_2 decay, OffsetDecrementCallback callback, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.valueHolder = valueHolder;
        this.decay = decay;
        this.onStep = callback;
    }

    public final void snapTo(o.i_2 scope) {
        int mode = this.mode;
        ra.c_2 callback = onStep;
        i1_2 decay = this.decay;
        p_2 valueHolder = this.valueHolder;
        float target = this.target;
        switch (mode) {
            default: {
                // The holder advances only by the consumed part, so an unconsumed remainder is
                // offered again on the next frame. Example: delta 4 and consumed 3 leave a gap of
                // 1, above 0.5, which stops the animation.
                float limited = AnimationMath.limitToTarget(((Number) scope.e.getValue()).floatValue(), target);
                float delta = limited - valueHolder.b;
                float consumed = decay.a(delta);
                callback.h(consumed);
                // stop when the delta was not fully consumed or the value had to be limited
                if (Math.abs(delta - consumed) > 0.5F || limited != ((Number) scope.e.getValue()).floatValue()) {
                    scope.i.setValue(Boolean.FALSE);
                    scope.d.c();
                }
                valueHolder.b += consumed;
                return;
            }
            case 0: {
                float current = Math.abs(((Number) scope.e.getValue()).floatValue());
                float limit = Math.abs(target);
                ra.a_2 cancel = scope.d;
                z2_2 running = scope.i;
                z2_2 value = scope.e;
                // Magnitudes are compared, so a target of -10 is reached by a value of -12 as well
                // as 12.
                if (current >= limit) {
                    float limited = AnimationMath.limitToTarget(((Number) value.getValue()).floatValue(), target);
                    float delta = limited - valueHolder.b;
                    float consumed = decay.a(delta);
                    callback.h(consumed);
                    if (Math.abs(delta - consumed) > 0.5F) {
                        running.setValue(Boolean.FALSE);
                        cancel.c();
                    }
                    // target reached: stop the animation
                    running.setValue(Boolean.FALSE);
                    cancel.c();
                    // The holder jumps to the limited value even when decay.a consumed less than
                    // the delta.
                    valueHolder.b = limited;
                } else {
                    float delta = ((Number) value.getValue()).floatValue() - valueHolder.b;
                    float consumed = decay.a(delta);
                    callback.h(consumed);
                    if (Math.abs(delta - consumed) > 0.5F) {
                        running.setValue(Boolean.FALSE);
                        cancel.c();
                    }
                    // The holder takes the full current value here, not holder plus consumed.
                    valueHolder.b = ((Number) value.getValue()).floatValue();
                }
                return;
            }
        }
    }

    @Override
    public final Object h(Object any) {
        ha.k_2 result = ha.k_2.a;
        int mode = this.mode;
        switch (mode) {
            default:
                snapTo((o.i_2) any);
                return result;
            case 0:
                snapTo((o.i_2) any);
                return result;
        }
    }
}
