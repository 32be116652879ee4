package app.scroll;

public interface BringIntoViewResponder {
    /**
     * Suspend-style call: completion is the continuation, and the return value may be the
     * suspended marker.
     */
    Object bringChildIntoView(l1.n_2 coordinates, ra.a_2 rectProvider, ka.e_2 completion);
}
