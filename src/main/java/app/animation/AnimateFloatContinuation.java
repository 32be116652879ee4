package app.animation;

public final class AnimateFloatContinuation extends ma.c_2 {
    public ra.c_2 animation;
    public Object lastResult;
    public int resumeLabel;
    public final AnimationSpec owner;

    public AnimateFloatContinuation(AnimationSpec owner, ka.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Sets the sign bit of resumeLabel and re-enters animateFloat, passing null and 0 for the
     * other arguments.
     */
    @Override
    public final Object n(Object any) {
        this.lastResult = any;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.animateFloat(null, 0.0F, null, this);
    }
}
