package app.scroll;

import com.google.android.gms.internal.play_billing.n0_2;

import q.s_2;

public final class BringIntoViewModifierNode extends BringIntoViewRequesterNode implements BringIntoViewResponder {
    public final BringIntoViewTarget responder2;
    public final m1.j_2 providerNode;

    /**
     * Registers itself as the LocalBringIntoViewParent value for descendants through providerNode.
     */
    public BringIntoViewModifierNode(s_2 responder) {
        this.responder2 = responder;
        m1.i_2 localBringIntoViewParent = BringIntoViewLocals.LocalBringIntoViewParent;
        m1.j_2 j_2Var = new m1.j_2(localBringIntoViewParent);
        j_2Var.d.setValue(this);
        this.providerNode = j_2Var;
    }

    /**
     * Returns null when this node is not attached, when the requestor's y() is false, or when the
     * rect provider yields null. Otherwise the rect is shifted by the top-left of the requestor's
     * bounds as computed by K against this node.
     */
    public static final x0.d_2 computeTargetRect(BringIntoViewModifierNode node, l1.n_2 requestor, ra.a_2 targetRect) {
        l1.n_2 attachedCoordinates = node.getAttachedCoordinates();
        x0.d_2 result = null;
        if (attachedCoordinates != null) {
            if (!requestor.y()) {
                requestor = null;
            }
            if (requestor != null) {
                x0.d_2 rect = (x0.d_2) targetRect.c();
                if (rect != null) {
                    x0.d_2 requestorBounds = attachedCoordinates.K(requestor, false);
                    result = rect.f(n6.a_2.e(requestorBounds.a, requestorBounds.b));
                }
            }
        }
        return result;
    }

    @Override
    public final Object bringChildIntoView(l1.n_2 coordinates, ra.a_2 rectProvider, ka.e_2 completion) {
        w.g_2 rectInNode = new w.g_2(this, coordinates, rectProvider, 1);
        // Runs the block in a new scope through Y. It passes back the suspended marker if the work
        // suspended; otherwise it returns unit.
        Object result = k7.j_2.Y(new BringIntoViewSuspendBlock(this, coordinates, rectProvider, rectInNode, null), completion);
        return result == la.a_2.COROUTINE_SUSPENDED ? result : ha.k_2.a;
    }

    @Override
    public final n0_2 f() {
        return this.providerNode;
    }
}
