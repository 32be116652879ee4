package app.scroll;

import cb.z_2;

/**
 * Launches two child coroutines in the scope it receives.
 */
public final class BringIntoViewSuspendBlock extends ma.i_2 implements ra.e_2 {
    public Object scope;
    public final BringIntoViewModifierNode owner;
    public final l1.n_2 coordinates;
    public final ra.a_2 rectProvider;
    public final ra.a_2 scrollAction;

    public BringIntoViewSuspendBlock(BringIntoViewModifierNode bringIntoViewModifierNode, l1.n_2 coordinates, ra.a_2 rectProvider, ra.a_2 scrollAction, ka.e_2 completion) {
        super(2, completion);
        this.owner = bringIntoViewModifierNode;
        this.coordinates = coordinates;
        this.rectProvider = rectProvider;
        this.scrollAction = scrollAction;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((BringIntoViewSuspendBlock) l((z_2) obj, (ka.e_2) obj2)).n(ha.k_2.a);
    }

    @Override
    public final ka.e_2 l(Object obj, ka.e_2 completion) {
        BringIntoViewSuspendBlock bringIntoViewSuspendBlock = new BringIntoViewSuspendBlock(this.owner, this.coordinates, this.rectProvider, this.scrollAction, completion);
        // The scope must be set on the new instance because n reads it from there.
        bringIntoViewSuspendBlock.scope = obj;
        return bringIntoViewSuspendBlock;
    }

    @Override
    public final Object n(Object obj) {
        k7.j_2.Q0(obj);
        z_2 coroutineScope = (z_2) this.scope;
        // Both launches use the default context and start (mask 3). The first one is not awaited,
        // so both run concurrently, and the second launch's result is returned.
        h7.e_2.N(coroutineScope, null, 0, new CoordinatesBringIntoViewBlock(this.owner, this.coordinates, this.rectProvider, null), 3);
        return h7.e_2.N(coroutineScope, null, 0, new RectBringIntoViewBlock(this.owner, this.scrollAction, null), 3);
    }
}
