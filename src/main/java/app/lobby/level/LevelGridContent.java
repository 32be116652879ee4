/*
 * Fills a lazy vertical grid with one item per level in the levels state. The list is read from
 * the state when the grid content is built, and its size becomes the item count. Each item is
 * drawn by a LevelGridItems block that receives the same list along with the other captured
 * values.
 */
package app.lobby.level;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import androidx.navigation.NavController;

import app.modes.LevelMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

/**
 * Used as the one-argument content block of LazyVerticalGrid, with the LazyGridScope as its
 * argument.
 */
public final class LevelGridContent extends Lambda<Object> implements Function1<Object, Object> {

    public final State levels;
    public final LevelMode mode;
    public final int changed;
    public final State isPremium;
    public final State unlockedLevels;
    public final NavController navController;

    public LevelGridContent(State levels, LevelMode mode, int changed, State isPremium, State unlockedLevels, NavController navController) {
        super(1);
        this.levels = levels;
        this.mode = mode;
        this.changed = changed;
        this.isPremium = isPremium;
        this.unlockedLevels = unlockedLevels;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridScope gridScope = (LazyGridScope) obj;
        Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
        // The state's value must be a List; an empty list gives a grid with no items.
        List list = (List) levels.getValue();

        int size = list.size();
        // Every index returns a null content type, and items also gets null for key and span, so
        // items are identified by position.
        Function1<Integer, Object> contentType = index -> null;
        // The item block captures this same list, so every index the grid passes is below its
        // size.
        LevelGridItems itemsBlock = new LevelGridItems(list, mode, changed, isPremium, unlockedLevels, navController);
        ComposableLambdaImpl lambdaBlock = new ComposableLambdaImpl(1229287273, true, itemsBlock);

        gridScope.items(size, null, null, contentType, (Function4) lambdaBlock);

        return Unit.INSTANCE;
    }
}
