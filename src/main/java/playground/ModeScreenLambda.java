package playground;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import app.circle.util.CircleUtilKt;

import com.ralnevel.circle.ui.playground.PlaygroundViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.modes.LevelMode;

/**
 * Restart callback that calls PlaygroundScreen again with the captured nav controller, view model,
 * mode, level index and flags.
 */
public final class ModeScreenLambda extends Lambda implements Function2 {

    public final NavController navController;
    public final PlaygroundViewModel viewModel;
    public final LevelMode mode;
    public final int levelIndex;
    public final int changed;
    public final int defaults;

    public ModeScreenLambda(NavController navController, PlaygroundViewModel playgroundViewModel, LevelMode gameMode, int levelIndex, int changed, int defaults) {
        super(2);
        this.navController = navController;
        this.viewModel = playgroundViewModel;
        this.mode = gameMode;
        this.levelIndex = levelIndex;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj,Object obj2){
        // The level index and the default flags are passed as captured. Only the changed value
        // has bit 1 ORed in before updateChangedFlags.
        CircleUtilKt.PlaygroundScreen(
                navController,
                viewModel,
                mode,
                levelIndex,(Composer) obj,RecomposeScopeImplKt.updateChangedFlags(1 | changed),defaults
        );
        return Unit.INSTANCE;
    }
}
