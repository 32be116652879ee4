/*
 * Suspend block that bringChildIntoView runs inside coroutineScope. It starts two concurrent
 * children in that scope: a CoordinatesBringIntoViewBlock given the owner, the child coordinates
 * and the raw rect provider, and a RectBringIntoViewBlock given the owner and the rect mapped for
 * the parent. create copies the captured values into a fresh instance and stores the scope on it,
 * and invoke runs that instance at once. Because coroutineScope waits for its children, the
 * caller's call finishes only after both launched jobs complete.
 */
package app.scroll;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BringIntoViewSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BringIntoViewModifierNode owner;
    public final LayoutCoordinates coordinates;
    public final Function0 rectProvider;
    /**
     * In bringChildIntoView this is the function that passes the child's rect through
     * calculateRectForParent, or yields null when the rect cannot be computed.
     */
    public final Function0 scrollAction;

    public BringIntoViewSuspendBlock(BringIntoViewModifierNode bringIntoViewModifierNode, LayoutCoordinates coordinates, Function0 rectProvider, Function0 scrollAction, Continuation completion) {
        super(2, completion);
        this.owner = bringIntoViewModifierNode;
        this.coordinates = coordinates;
        this.rectProvider = rectProvider;
        this.scrollAction = scrollAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so invoke never writes the scope field of this one.
        return ((BringIntoViewSuspendBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BringIntoViewSuspendBlock bringIntoViewSuspendBlock = new BringIntoViewSuspendBlock(this.owner, this.coordinates, this.rectProvider, this.scrollAction, completion);
        // The scope must be set on the new instance because invokeSuspend reads it from there.
        bringIntoViewSuspendBlock.scope = obj;
        return bringIntoViewSuspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in holds a failure.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both launches use the default context and start. The first one is not awaited,
        // so both run concurrently, and the second launch's result is returned.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoordinatesBringIntoViewBlock(this.owner, this.coordinates, this.rectProvider, null));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RectBringIntoViewBlock(this.owner, this.scrollAction, null));
    }
}
