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
 * Restart callback that calls PlaygroundScreen again with the captured modifier, view model, mode
 * and flags.
 */
public final class ModeScreenLambda extends Lambda implements Function2 {

    public final NavController modifier;
    public final PlaygroundViewModel viewModel;
    public final LevelMode mode;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public ModeScreenLambda(NavController screenModifier, PlaygroundViewModel playgroundViewModel, LevelMode gameMode, int i, int i2, int i3) {
        super(2);
        this.modifier = screenModifier;
        this.viewModel = playgroundViewModel;
        this.mode = gameMode;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj,Object obj2){
        // The first changed value and the default flags are passed as captured. Only the second
        // changed value has bit 1 ORed in before updateChangedFlags.
        CircleUtilKt.PlaygroundScreen(
                modifier,
                viewModel,
                mode,
                changed,(Composer) obj,RecomposeScopeImplKt.updateChangedFlags(1 | changed1),defaultFlags
        );
        return Unit.INSTANCE;
    }
}
