package app.scroll;

import n1.b0_2;
import n1.d1_2;

public abstract class BringIntoViewRequesterNode extends s0.n_2 implements m1.f_2, b0_2, n1.m_2 {
    public l1.n_2 coordinates;
    public final BringIntoViewResponderImpl responder = new BringIntoViewResponderImpl(this);

    @Override
    public final void h(d1_2 coordinates) {
        this.coordinates = coordinates;
    }

    public final l1.n_2 getAttachedCoordinates() {
        l1.n_2 n_2Var = this.coordinates;
        // Yields null until coordinates arrive or while they report y() as false. Callers must
        // handle null.
        if (n_2Var == null || !n_2Var.y()) {
            return null;
        }
        return n_2Var;
    }
}
