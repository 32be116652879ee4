/*
 * Subtracts each incoming float from a shared FloatRef and passes the new running value to onStep,
 * so a caller can see how much of an offset remains after each step.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class OffsetDecrementCallback extends Lambda implements Function1 {
    public final int mode;
    public final Ref.FloatRef offset;
    public final Function1 onStep;

    public OffsetDecrementCallback(Ref.FloatRef offset, Function1 onStep, int mode) {
        super(1);
        this.mode = mode;
        this.offset = offset;
        this.onStep = onStep;
    }

    /**
     * The decremented value is written back before onStep sees it: with offset 50 and dt 12,
     * element becomes 38 and onStep receives 38. Both branches do the same, so mode does not
     * change the result.
     */
    public final void applyOffset(float dt) {
        int mode = this.mode;
        Function1 callback = onStep;
        Ref.FloatRef offset = this.offset;
        switch (mode) {
            default:
                callback.invoke(offset.element = offset.element - dt);
                break;
            case 0:
                callback.invoke(offset.element = offset.element - dt);
                break;
        }
    }

    @Override
    public final Object invoke(Object any) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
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
