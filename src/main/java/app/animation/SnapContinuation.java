package app.animation;

import sa.p_2;

public final class SnapContinuation extends ma.c_2 {
    public float velocity;
    public o.k_2 state;
    public p_2 valueHolder;
    public Object lastResult;
    public int resumeLabel;

    public SnapContinuation(ka.e_2 completion) {
        super(completion);
    }

    /**
     * Sets the sign bit of resumeLabel, then re-enters snap with null and 0 placeholders.
     */
    @Override
    public final Object n(Object obj) {
        this.lastResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return AnimationMath.snap(null, 0.0F, null, null, null, this);
    }
}
