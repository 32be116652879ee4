package playground;

import app.data.Level;
import app.modes.LevelMode;

import com.ralnevel.circle.ui.playground.PlaygroundViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Prepares the playground view model for a mode and a level index: the mode's levels, the current
 * level, and the last opened level of that mode.
 */
public final class ModeStartTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaygroundViewModel viewModel;
    public final LevelMode mode;
    public final int levelIndex;

    public ModeStartTask(PlaygroundViewModel playgroundViewModel, LevelMode mode, int levelIndex, Continuation completion) {
        super(2, completion);
        this.viewModel = playgroundViewModel;
        this.mode = mode;
        this.levelIndex = levelIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModeStartTask task = (ModeStartTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ModeStartTask(this.viewModel, this.mode, this.levelIndex, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaygroundViewModel viewModel = this.viewModel;
        viewModel.mode = this.mode;
        List levels = viewModel.levelRepository.buildLevels(this.mode);
        viewModel.levels.setValue(levels);
        viewModel.mutableCurrentLevel.setValue((Level) levels.get(this.levelIndex));
        // keeps the level just set and reads the mode's last opened level
        viewModel.resetLevel(true);
        return Unit.INSTANCE;
    }
}
