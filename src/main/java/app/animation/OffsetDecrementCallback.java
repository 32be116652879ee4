package app.animation;

import sa.p_2;

public final class OffsetDecrementCallback extends sa.h_2 implements ra.c_2 {
    public final int mode;
    public final p_2 offset;
    public final ra.c_2 onStep;

    public OffsetDecrementCallback(p_2 ref, ra.c_2 callback, int mode) {
        super(1);
        this.mode = mode;
        this.offset = ref;
        this.onStep = callback;
    }

    /**
     * Both modes do the same thing. Example: offset 10 and dt 2.5 store 7.5, and onStep receives
     * 7.5.
     */
    public final void applyOffset(float dt) {
        int mode = this.mode;
        ra.c_2 callback = onStep;
        p_2 offset = this.offset;
        switch (mode) {
            default:
                callback.h(offset.b = offset.b - dt);
                break;
            case 0:
                callback.h(offset.b = offset.b - dt);
                break;
        }
    }

    /**
     * A non-Number argument throws ClassCastException.
     */
    @Override
    public final Object h(Object any) {
        int mode = this.mode;
        ha.k_2 result = ha.k_2.a;
        switch (mode) {
            default:
                float value = ((Number) any).floatValue();
                applyOffset(value);
                return result;
            case 0:
                value = ((Number) any).floatValue();
                applyOffset(value);
                return result;
        }
    }
}
