package app.paywall;

import e0.n1_2;

import g0.m2_2;
import g0.q_2;
import g0.t1_2;

import l1.c0;

import s0.o_2;

import t.p0_2;
import t.q0_2;
import t.r_2;
import t.s_2;

import t1.b0_2;

/**
 * Body of the card as a three-argument composable lambda: the column scope it runs in, the
 * composer, and the changed flags.
 */
public final class PurchaseItemCardContent extends sa.h_2 implements ra.f_2 {
    public final long $nameFontSize;
    public final long $amountFontSize;
    public final long $descriptionFontSize;
    public final PurchaseItemModel $item;

    public PurchaseItemCardContent(PurchaseItemModel purchaseItemModel, long amountFontSize, long nameFontSize, long descriptionFontSize) {
        super(3);
        this.$item = purchaseItemModel;
        this.$amountFontSize = amountFontSize;
        this.$nameFontSize = nameFontSize;
        this.$descriptionFontSize = descriptionFontSize;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        s_2 columnScope = (s_2) obj;
        g0.m_2 composer = (g0.m_2) obj2;
        int intValue = ((Number) obj3).intValue();
        h7.e_2.r(columnScope, "$this$Card");
        q_2 skippingComposer;
        // The body is skipped only when the change bits masked by 81 equal 16 and the composer
        // reports it may skip; in every other case the row is emitted again.
        if ((intValue & 81) == 16 && (skippingComposer = (q_2) composer).G()) {
            skippingComposer.U();
        } else {
            s0.l_2 modifier = s0.l_2.b;
            o_2 fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
            // The value 16 is used twice: as padding on all sides of the row and as the leading
            // gap before the amount.
            float padding = 16;
            o_2 rowModifier = androidx.compose.foundation.layout.a_2.h(fullWidth, padding);
            long amountFontSize = this.$amountFontSize;
            long nameFontSize = this.$nameFontSize;
            long descriptionFontSize = this.$descriptionFontSize;
            q_2 composerImpl = (q_2) composer;

            // Row: item texts on the left, amount on the right
            composerImpl.Z(693286680);
            c0 rowMeasurePolicy = p0_2.a(t.i_2.a, composerImpl);
            composerImpl.Z(-1323940314);
            int rowKeyHash = composerImpl.P;
            t1_2 rowLocals = composerImpl.p();
            n1.j_2 nodeFactory = n1.k_2.b;
            o0.b_2 rowContent = androidx.compose.ui.layout.a_2.f(rowModifier);
            // Nodes can only be emitted when the composer's applier is a g0.d_2. Otherwise
            // n6.a_2.N() runs and the call ends with throw null.
            boolean validApplier = composerImpl.a instanceof g0.d_2;
            if (!validApplier) {
                n6.a_2.N();
                throw null;
            }
            composerImpl.c0();
            // When O is set, a node is created from nodeFactory; otherwise the current node is
            // reused through o0().
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.o0();
            }
            n1.i_2 setMeasurePolicy = n1.k_2.e;
            v6.c0.P(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            n1.i_2 setLocals = n1.k_2.d;
            v6.c0.P(composerImpl, rowLocals, setLocals);
            n1.i_2 setKeyHash = n1.k_2.f;
            // The key hash is written when a node is first created or when the stored value
            // differs from rowKeyHash, so an unchanged hash is not written again.
            if (composerImpl.O || !h7.e_2.h(composerImpl.P(), rowKeyHash)) {
                g1.a_2.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            rowContent.e(new m2_2(composerImpl), composerImpl, 0);
            composerImpl.Z(2058660585);

            // Column: name and optional description
            t.d_2 verticalArrangement = t.i_2.d;
            o_2 columnModifier = q0_2.a();
            composerImpl.Z(-483455358);
            c0 columnMeasurePolicy = r_2.a(verticalArrangement, s0.a_2.k, composerImpl);
            composerImpl.Z(-1323940314);
            int columnKeyHash = composerImpl.P;
            t1_2 columnLocals = composerImpl.p();
            o0.b_2 columnContent = androidx.compose.ui.layout.a_2.f(columnModifier);
            if (!validApplier) {
                n6.a_2.N();
                throw null;
            }
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.o0();
            }
            v6.c0.P(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            v6.c0.P(composerImpl, columnLocals, setLocals);
            if (composerImpl.O || !h7.e_2.h(composerImpl.P(), columnKeyHash)) {
                g1.a_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            columnContent.e(new m2_2(composerImpl), composerImpl, 0);
            composerImpl.Z(2058660585);
            PurchaseItemModel item = this.$item;
            // All three texts share this colour. The name and the amount use weight h, and the
            // description uses weight g.
            long textColor = y0.q_2.c;
            y1.m_2 nameWeight = y1.m_2.h;
            n1_2.a(item.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new b0_2(textColor, nameFontSize, nameWeight, 0, 16777208), composerImpl, 0, 0, 65534);
            composerImpl.Z(-1087103356);
            // The description line is emitted only when it is non-empty, so an empty description
            // leaves just the name in the column.
            if (item.description.length() > 0) {
                n1_2.a(item.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        new b0_2(textColor, descriptionFontSize, y1.m_2.g, 0, 16777208), composerImpl, 0, 0, 65534);
            }
            // These calls close the column's groups and node, innermost first. They must stay
            // balanced with the Z and c0 calls above; add or remove one and a matching t call must
            // change too.
            composerImpl.t(false);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
            String amount = item.amount;
            b0_2 amountStyle = new b0_2(textColor, amountFontSize, nameWeight, 0, 16777208);
            // Only the leading side of the amount gets 16 of padding. Mask 14 leaves the other
            // three sides at their defaults.
            n1_2.a(amount, androidx.compose.foundation.layout.a_2.k(modifier, padding, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composerImpl, 48, 0, 65532);
            // Closes the row's groups and node, which were opened before the column.
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        return ha.k_2.a;
    }
}
