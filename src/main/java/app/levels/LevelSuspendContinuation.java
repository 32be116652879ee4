package app.levels;

public final class LevelSuspendContinuation extends ma.c_2 {
    public int savedInt;
    public Object lastResult;
    public int resumeLabel;
    public final LevelLoader owner;

    public LevelSuspendContinuation(LevelLoader owner, ka.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Sets the sign bit of resumeLabel, then re-enters load with this same object.
     */
    @Override
    public final Object n(Object obj) {
        this.lastResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
