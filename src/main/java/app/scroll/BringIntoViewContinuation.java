package app.scroll;

public final class BringIntoViewContinuation extends ma.c_2 {
    public x0.d_2 rect;
    public Object[] items;
    public int index;
    public int size;
    public Object result;
    public int label;
    public final BringIntoViewRequester block;

    public BringIntoViewContinuation(BringIntoViewRequester block, ka.e_2 completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, the sign bit of label marks a resumption.
        // This lets bringIntoView continue from its saved state using this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.block.bringIntoView(null, this);
    }
}
