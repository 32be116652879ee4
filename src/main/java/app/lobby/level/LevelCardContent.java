package app.lobby.level;

import androidx.datastore.preferences.protobuf.o1_2;

import com.ralnevel.circle.R;

import e0.n1_2;

import g0.m2_2;
import g0.m_2;
import g0.q_2;
import g0.t1_2;

import l1.c0;

import app.modes.LevelMode;

import app.data.Level;
import model.LevelState;

import n1.j_2;
import n1.k_2;

import p.e1_2;

import s0.l_2;
import s0.o_2;

import sa.h_2;

import t.r_2;
import t.s_2;

import v6.z_2;

/**
 * Card body for one level: a full-width clickable column holding the level icon and its text
 * label.
 */
public final class LevelCardContent extends h_2 implements ra.f_2 {

    public final ra.a_2 onLevelClick;
    public final LevelState levelState;
    public final LevelMode mode;
    public final Level level;

    public LevelCardContent(ra.a_2 onLevelClick, int i, LevelState levelState, LevelMode mode, Level level) {
        super(3);
        this.onLevelClick = onLevelClick;
        this.levelState = levelState;
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        s_2 cardScope = (s_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // The first argument must be the card scope this lambda was declared on.
        h7.e_2.r(cardScope, "$this$Card");
        // Returns early without drawing anything when the flags give 16 under mask 81 and G()
        // reports true. Otherwise the whole body below is built.
        if ((intValue2 & 81) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.G()) {
                composerImpl.U();
                return ha.k_2.a;
            }
        }
        s0.e_2 alignment = s0.a_2.l;
        t.d_2 arrangement = t.i_2.d;
        l_2 modifier = l_2.b;
        o_2 columnModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false);
        q_2 composerImpl = (q_2) composer;
        composerImpl.Z(1157296644);
        boolean changed = composerImpl.g(onLevelClick);
        Object remembered = composerImpl.P();
        // The click wrapper is rebuilt only when the onLevelClick check reports a change or the
        // stored value is the g0.l_2.b marker. Otherwise the stored instance is reused across
        // calls.
        if (changed || remembered == g0.l_2.b) {
            remembered = new e1_2(onLevelClick, 9);
            composerImpl.l0(remembered);
        }
        composerImpl.t(false);
        o_2 clickableColumn = androidx.compose.foundation.a_2.i(columnModifier, (ra.a_2) remembered, 7);
        composerImpl.Z(-483455358);
        c0 measurePolicy = r_2.a(arrangement, alignment, composerImpl);
        composerImpl.Z(-1323940314);
        int compositeKeyHash = composerImpl.P;
        t1_2 localMap = composerImpl.p();
        n1.l_2.l8.getClass();
        j_2 constructor = k_2.b;
        o0.b_2 materializer = androidx.compose.ui.layout.a_2.f(clickableColumn);
        // The throw null is reached only if N() returns. Nothing is emitted for the column in that
        // case.
        if (!(composerImpl.a instanceof g0.d_2)) {
            n6.a_2.N();
            throw null;
        }
        composerImpl.c0();
        if (composerImpl.O) {
            composerImpl.o(constructor);
        } else {
            composerImpl.o0();
        }
        v6.c0.P(composerImpl, measurePolicy, k_2.e);
        v6.c0.P(composerImpl, localMap, k_2.d);
        n1.i_2 setCompositeKeyHash = k_2.f;
        // The key hash is written when O is set or the stored value differs from compositeKeyHash.
        // This avoids rewriting an equal value.
        if (composerImpl.O || !h7.e_2.h(composerImpl.P(), Integer.valueOf(compositeKeyHash))) {
            g1.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        materializer.e(new m2_2(composerImpl), composerImpl, 0);
        composerImpl.Z(2058660585);

        // sesuai LevelState, ganti icon level
        int modeDrawable;
        LevelState levelState = this.levelState;
        int stateOrdinal = levelState.ordinal();
        // Only state ordinal 0 shows the mode-specific icon. Ordinals 1 and 2 get fixed icons
        // whatever the mode, and any other state or mode ordinal throws.
        if (stateOrdinal != 0) {
            if (stateOrdinal != 1) {
                if (stateOrdinal != 2) {
                    throw new o1_2(0, 0);
                }
                modeDrawable = R.drawable.ic_level_locked;
            } else {
                modeDrawable = R.drawable.ic_level_opened;
            }
        } else {
            // sesuai LevelMode, ganti icon mode
            switch (mode.ordinal()) {
                case 0: {
                    modeDrawable = R.drawable.ic_level_default;
                    break;
                }
                case 1: {
                    modeDrawable = R.drawable.ic_mode_catch;
                    break;
                }
                case 2: {
                    modeDrawable = R.drawable.ic_mode_reverse;
                    break;
                }
                case 3: {
                    modeDrawable = R.drawable.ic_mode_orbital;
                    break;
                }
                default:
                    throw new o1_2(0, 0);
            }
        }
        // Ordinals 0 and 2 share one text color, and only ordinal 1 uses the custom color value.
        int colorOrdinal = levelState.ordinal();
        long textColor;
        if (colorOrdinal == 0) {
            textColor = y0.q_2.c;
        } else if (colorOrdinal == 1) {
            textColor = androidx.compose.ui.graphics.a_2.c(3654969649L);
        } else if (colorOrdinal == 2) {
            textColor = y0.q_2.c;
        } else {
            throw new o1_2(0, 0);
        }

        b1.b_2 painter = z_2.r(modeDrawable, composerImpl);
        // The icon takes half the column width and uses the level name as its description.
        androidx.compose.foundation.a_2.b(painter, level.name, androidx.compose.foundation.layout.c_2.b(modifier, 0.5f), null, null, 0.0f, null, composerImpl, 392, 120);
        // The label is the localized level string, a space, then the name. For example, name "3"
        // gives "<level string> 3".
        n1_2.a(sa.g_2.v(R.string.level, composerImpl) + " " + level.name, null, textColor, 0L, null, y1.m_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 131034);
        // These four closing calls match the three Z groups and the node opened above, in reverse
        // order. Dropping or reordering one leaves them unbalanced.
        composerImpl.t(false);
        composerImpl.t(true);
        composerImpl.t(false);
        composerImpl.t(false);
        return ha.k_2.a;
    }
}
