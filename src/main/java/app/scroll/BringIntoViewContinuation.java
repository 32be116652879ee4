/*
 * Continuation frame for a suspended bringIntoView call on BringIntoViewRequester. On resume,
 * invokeSuspend stores the result, sets the sign bit of label to mark a resumption, and calls
 * bringIntoView again with a null rect and this continuation. The other fields are only declared
 * here.
 */
package app.scroll;

import androidx.compose.ui.geometry.Rect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BringIntoViewContinuation extends ContinuationImpl {
    public Rect rect;
    public Object[] items;
    public int index;
    public int size;
    public Object result;
    public int label;
    public final BringIntoViewRequester block;

    public BringIntoViewContinuation(BringIntoViewRequester block, Continuation completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.bringIntoView(null, this);
    }
}
