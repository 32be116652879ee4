package app.lobby.level;

import g0.m3_2;
import g0.m_2;
import g0.q_2;

import ha.k_2;

import java.util.List;

import app.circle.util.j_2;

import m3.u_2;

import app.modes.LevelMode;

import app.data.Level;
import model.LevelState;

import sa.h_2;

import u.t_2;

/**
 * Builds one grid cell: derives the cell's LevelState from the index, premium and the unlocked
 * list, then attaches the click action.
 */
public final class LevelGridItems extends h_2 implements ra.g_2 {

    public final List levels;
    public final LevelMode mode;
    public final int changed;
    public final m3_2 isPremium;
    public final m3_2 unlockedLevels;
    public final u_2 navController;

    public LevelGridItems(List list, LevelMode mode, int i, m3_2 isPremium, m3_2 unlockedLevels, u_2 navController) {
        super(4);
        this.levels = list;
        this.mode = mode;
        this.changed = i;
        this.isPremium = isPremium;
        this.unlockedLevels = unlockedLevels;
        this.navController = navController;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj2).intValue();
        m_2 composer = (m_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // check index and composable
        if ((intValue2 & 14) == 0) {
            intValue2 |= ((q_2) composer).g((t_2) obj) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            intValue2 |= ((q_2) composer).e(intValue) ? 32 : 16;
        }
        // 146 is 2 | 16 | 128, so the skip applies only when both fill-ins above took their 2 and
        // 16 values.
        if ((intValue2 & 731) == 146 && ((q_2) composer).G()) {
            ((q_2) composer).U();
        } else {
            // intValue must be below levels.size(). The grid count is taken from this same list.
            Level level = (Level) levels.get(intValue);
            int itemChanged = intValue2 & 112 | intValue2 & 14;
            LevelState levelState;
            if (intValue == 0) {
                // level playground nomor 0 tidak di-gate
                levelState = LevelState.UNLOCKED;
            } else {
                boolean boolValue = h7.e_2.h((Boolean) isPremium.getValue(), Boolean.TRUE);
                m3_2 unlockedLevels = this.unlockedLevels;
                if (boolValue) {
                    // Premium only changes levels missing from the unlocked list: UNLOCKED instead
                    // of LOCKED. Membership uses Level equality, and a listed level is OPENED
                    // either way.
                    if (((List) unlockedLevels.getValue()).contains(level)) {
                        levelState = LevelState.OPENED;
                    } else {
                        levelState = LevelState.UNLOCKED;
                    }
                } else {
                    if (((List) unlockedLevels.getValue()).contains(level)) {
                        levelState = LevelState.OPENED;
                    } else {
                        levelState = LevelState.LOCKED;
                    }
                }
            }
            LevelMode mode = this.mode;

            // on index click
            PlaygroundRouteAction playgroundRouteAction = new PlaygroundRouteAction(levelState, navController, mode, intValue, isPremium);

            j_2.b(null, mode, level, levelState, playgroundRouteAction, composer, changed >> 3 & 112 | itemChanged & 896, 1);
        }
        return k_2.a;
    }
}
