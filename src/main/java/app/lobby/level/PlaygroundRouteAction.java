package app.lobby.level;

import g0.m3_2;

import ha.k_2;

import m3.u_2;

import app.modes.LevelMode;

import model.LevelState;

import sa.h_2;

/**
 * Click action for one grid cell. The state is fixed when the cell is built, but premium is read
 * again at click time.
 */
public final class PlaygroundRouteAction extends h_2 implements ra.a_2 {

    public final LevelState levelState;
    public final u_2 navController;
    public final LevelMode mode;
    public final int level;
    public final m3_2 isPremium;

    public PlaygroundRouteAction(LevelState levelState, u_2 navController, LevelMode mode, int level, m3_2 isPremium) {
        super(0);
        this.levelState = levelState;
        this.navController = navController;
        this.mode = mode;
        this.level = level;
        this.isPremium = isPremium;
    }

    @Override
    public final Object c() {
        int ordinal = levelState.ordinal();
        u_2 navController = this.navController;
        int level = this.level;
        LevelMode mode = this.mode;

        // Ordinal 0 always opens the playground and ordinal 2 always opens the paywall. Ordinal 1
        // depends on premium, and any other ordinal does nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    u_2.m(navController, "route_paywall", null, 6);
                }
            } else {
                Boolean bool = (Boolean) isPremium.getValue();
                h7.e_2.o(bool);
                if (bool.booleanValue()) {
                    h7.e_2.r(mode, "mode");
                    // Index 4 gives "route_playground/<mode name>/4".
                    u_2.m(navController, "route_playground/" + mode.name() + "/" + level, null, 6);
                } else {
                    u_2.m(navController, "route_paywall", null, 6);
                }
            }
        } else {
            h7.e_2.r(mode, "mode");
            u_2.m(navController, "route_playground/" + mode.name() + "/" + level, null, 6);
        }
        return k_2.a;
    }
}
