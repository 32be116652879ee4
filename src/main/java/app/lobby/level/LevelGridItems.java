/*
 * Draws one grid cell per index. It picks the level at that index and works out a LevelState from
 * the position, the premium flag and the list of unlocked levels. It then passes these, with a
 * PlaygroundRouteAction click handler, to CircleUtilKt.LevelCard. The route action gets the same
 * state and index, so the card's look and what a click does are decided from one value.
 */
package app.lobby.level;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import kotlin.Unit;

import java.util.List;

import app.circle.util.CircleUtilKt;

import androidx.navigation.NavController;

import app.modes.LevelMode;

import app.data.Level;
import model.LevelState;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class LevelGridItems extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {

    public final List levels;
    public final LevelMode mode;
    public final int changed;
    public final State isPremium;
    public final State unlockedLevels;
    public final NavController navController;

    public LevelGridItems(List levels, LevelMode mode, int changed, State isPremium, State unlockedLevels, NavController navController) {
        super(4);
        this.levels = levels;
        this.mode = mode;
        this.changed = changed;
        this.isPremium = isPremium;
        this.unlockedLevels = unlockedLevels;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments are the item scope, the boxed index, the Composer and the boxed changed
        // flags.
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int dirty = ((Number) obj4).intValue();
        // check index and composable
        if ((dirty & 14) == 0) {
            // When the caller left the scope bits unset, the composer compares the scope, setting
            // 4 if it changed and 2 if not; starting from 0 with an unchanged scope, dirty becomes
            // 2.
            dirty |= ((ComposerImpl) composer).changed((LazyGridItemScope) obj) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            // The index gets the same treatment in higher bits, 32 for a change and 16 for none,
            // so an unchanged scope and index take dirty from 0 to 18.
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        if ((dirty & 731) == 146 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // index must be below levels.size(). The grid count is taken from this same list.
            Level level = (Level) levels.get(index);
            int itemChanged = dirty & 112 | dirty & 14;
            LevelState levelState;
            if (index == 0) {
                // level 0 is never gated
                levelState = LevelState.UNLOCKED;
            } else {
                // Comparing against TRUE with areEqual makes a null premium value count as not
                // premium.
                boolean boolValue = Intrinsics.areEqual((Boolean) isPremium.getValue(), Boolean.TRUE);
                State unlockedLevels = this.unlockedLevels;
                // For indexes above 0, a level found in unlockedLevels is OPENED in both branches.
                // Only a level absent from the list differs: it becomes UNLOCKED for premium users
                // and LOCKED otherwise. For example, a non-premium user sees index 3 as LOCKED
                // unless its Level is in the list, matched through Level.equals.
                if (boolValue) {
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
            PlaygroundRouteAction playgroundRouteAction = new PlaygroundRouteAction(levelState, navController, mode, index, isPremium);

            CircleUtilKt.LevelCard(null, mode, level, levelState, playgroundRouteAction, composer, changed >> 3 & 112 | itemChanged & 896, 1);
        }
        return Unit.INSTANCE;
    }
}
