package app.animation;

import sa.p_2;

public final class AnimateContinuation extends ma.c_2 {
    public float velocity;
    public float target;
    public o.k_2 state;
    public p_2 valueHolder;
    public Object lastResult;
    public int resumeLabel;

    public AnimateContinuation(ka.e_2 completion) {
        super(completion);
    }

    /**
     * Sets the sign bit of resumeLabel and re-enters animate, passing null and 0 for every other
     * argument.
     */
    @Override
    public final Object n(Object obj) {
        this.lastResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return AnimationMath.animate(null, 0.0F, 0.0F, null, null, null, this);
    }
}
