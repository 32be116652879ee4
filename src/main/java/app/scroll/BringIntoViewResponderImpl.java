package app.scroll;

import android.graphics.Rect;
import android.view.View;

import g0.n3_2;

import o1.y0_2;

public final class BringIntoViewResponderImpl implements BringIntoViewResponder {
    public final n1.m_2 node;

    public BringIntoViewResponderImpl(n1.m_2 node) {
        this.node = node;
    }

    @Override
    public final Object bringChildIntoView(l1.n_2 coordinates, ra.a_2 rectProvider, ka.e_2 completion) {
        n3_2 localView = y0_2.f;
        n1.m_2 node = this.node;
        Object view = n1.g_2.p(node, localView);
        // The cast assumes the local's value is a View.
        View view2 = (View) view;
        // The offset from coordinates.F is added to the provided rect before it is requested.
        long offset = coordinates.F(x0.c_2.b);
        x0.d_2 rect = (x0.d_2) rectProvider.c();
        x0.d_2 targetRect = rect != null ? rect.f(offset) : null;
        if (targetRect != null) {
            // The int casts truncate each edge toward zero; for example, 10.7 becomes 10. False
            // asks for a non-immediate scroll. A null rect makes no request.
            view2.requestRectangleOnScreen(new Rect((int) targetRect.a, (int) targetRect.b, (int) targetRect.c, (int) targetRect.d), false);
        }
        return ha.k_2.a;
    }
}
