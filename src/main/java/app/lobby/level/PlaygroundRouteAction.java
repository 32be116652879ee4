/*
 * Click handler for one level card that navigates according to the level's state ordinal. Ordinal
 * 0 opens the playground route for the mode and level index, and ordinal 2 opens the paywall
 * route. Ordinal 1 opens the playground only when isPremium holds true, and the paywall otherwise.
 * Any other ordinal does nothing.
 */
package app.lobby.level;

import androidx.compose.runtime.State;

import kotlin.Unit;

import androidx.navigation.NavController;

import app.modes.LevelMode;

import model.LevelState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaygroundRouteAction extends Lambda implements Function0 {

    public final LevelState levelState;
    public final NavController navController;
    public final LevelMode mode;
    /**
     * The grid index of the level, written as the last route segment.
     */
    public final int level;
    public final State isPremium;

    public PlaygroundRouteAction(LevelState levelState, NavController navController, LevelMode mode, int level, State isPremium) {
        super(0);
        this.levelState = levelState;
        this.navController = navController;
        this.mode = mode;
        this.level = level;
        this.isPremium = isPremium;
    }

    @Override
    public final Object invoke() {
        int ordinal = levelState.ordinal();
        NavController navController = this.navController;
        int level = this.level;
        LevelMode mode = this.mode;

        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    navController.navigate("route_paywall");
                }
            } else {
                Boolean bool = (Boolean) isPremium.getValue();
                // A null premium value throws NullPointerException here rather than counting as
                // false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    navController.navigate("route_playground/" + mode.name() + "/" + level);
                } else {
                    navController.navigate("route_paywall");
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(mode, "mode");
            // The route is built from the enum constant name and the index: for index 4 it is
            // route_playground/, then mode.name(), a slash and 4.
            navController.navigate("route_playground/" + mode.name() + "/" + level);
        }
        return Unit.INSTANCE;
    }
}
