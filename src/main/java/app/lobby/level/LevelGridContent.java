package app.lobby.level;

import g0.h1_2;
import g0.m3_2;

import java.util.List;

import m3.u_2;

import app.modes.LevelMode;

import sa.h_2;

import u.i0_2;
import u.i_2;
import u.j_2;
import u.k_2;

/**
 * Content of the level LazyVerticalGrid: one item per level, built by LevelGridItems.
 */
public final class LevelGridContent extends h_2 implements ra.c_2 {

    public final m3_2 levels;
    public final LevelMode mode;
    public final int changed;
    public final m3_2 isPremium;
    public final m3_2 unlockedLevels;
    public final u_2 navController;

    public LevelGridContent(h1_2 levels, LevelMode mode, int i, h1_2 isPremium, h1_2 unlockedLevels, u_2 navController) {
        super(1);
        this.levels = levels;
        this.mode = mode;
        this.changed = i;
        this.isPremium = isPremium;
        this.unlockedLevels = unlockedLevels;
        this.navController = navController;
    }

    @Override
    public final Object h(Object obj) {
        i0_2 gridScope = (i0_2) obj;
        h7.e_2.r(gridScope, "$this$LazyVerticalGrid");
        // The list is read once. The item count and the item lambda share this snapshot, so every
        // index given to LevelGridItems is within it.
        List list = (List) levels.getValue();
        LevelMode mode = this.mode;
        int i = this.changed;
        m3_2 premiumStatus = this.isPremium;
        m3_2 unlockedLevels = this.unlockedLevels;
        u_2 navController = this.navController;

        int size = list.size();
        n.u_2 levelsLambda = new n.u_2(6, list);
        LevelGridItems itemsBlock = new LevelGridItems(list, mode, i, premiumStatus, unlockedLevels, navController);
        o0.b_2 lambdaBlock = new o0.b_2(1229287273, itemsBlock, true);

        k_2 lazyGridScope = (k_2) gridScope;
        i_2 interval = new i_2(j_2.d, levelsLambda, lambdaBlock);
        // Registers all size items as a single interval.
        lazyGridScope.d.a(size, interval);

        return ha.k_2.a;
    }
}
