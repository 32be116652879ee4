package app.paywall;

import g0.s_2;

import s0.o_2;

/**
 * Restart lambda that calls k7.j_2.D again with the captured arguments when its scope recomposes.
 */
public final class PurchaseItemCardLambda extends sa.h_2 implements ra.e_2 {
    public final boolean $enabled;
    public final int $flags;
    public final PurchaseItemModel $item;
    public final ra.c_2 $onClick;
    public final o_2 $modifier;
    public final int $$changed;

    public PurchaseItemCardLambda(o_2 modifier, PurchaseItemModel item, boolean enabled, ra.c_2 onClick, int changed, int flags) {
        super(2);
        this.$modifier = modifier;
        this.$item = item;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$flags = flags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        g0.m_2 composer = (g0.m_2) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on in the changed flags before s_2.m. The int argument passed to g
        // is read but not used.
        k7.j_2.D(this.$modifier, this.$item, this.$enabled, this.$onClick, composer, s_2.m(this.$$changed | 1), this.$flags);
        return ha.k_2.a;
    }
}
