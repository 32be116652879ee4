package app.animation;

public final class DecayContinuation extends ma.c_2 {
    public Object lastResult;
    public int resumeLabel;
    public final AnimationSpec owner;

    public DecayContinuation(AnimationSpec owner, ka.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Sets the sign bit of resumeLabel, then re-enters decay with null and 0 placeholders.
     */
    @Override
    public final Object n(Object any) {
        this.lastResult = any;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.decay(null, 0.0F, null, this);
    }
}
