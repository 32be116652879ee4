/*
 * Coroutine state machine for one scrollToItem call: invoke makes a fresh copy through create and
 * runs invokeSuspend at label 0, which starts the scroll; if the scroll suspends, the coroutine
 * resumes at label 1, which only rethrows a failure. The state and index are fixed for each
 * instance.
 */
package lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Scrolls a lazy layout to an item in a coroutine (the library's own lambda is package-private). */
public final class ScrollToItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyLayoutSemanticState state;
    public final int index;
    /**
     * 0 before the scroll starts, 1 once it has been requested; any other value means resume came
     * without invoke.
     */
    public int label;

    public ScrollToItem(LazyLayoutSemanticState state, int index, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToItem) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy shares the captured state and index but starts again at label 0.
        return new ScrollToItem(state, index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so a resumed run lands in case 1 and does not scroll again.
                label = 1;
                if (state.scrollToItem(index, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
