/*
 * Coroutine body run through create and invokeSuspend whose only work is a launch into the view
 * model's scope; it returns at once without waiting for the launched task. Because the task runs
 * in the view model's scope, cancelling the scope that ran this body does not cancel it.
 */
package playground;

import com.ralnevel.circle.ui.playground.PlaygroundViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.modes.LevelMode;

import androidx.lifecycle.ViewModelKt;

/**
 * Starts a game mode by launching ModeStartTask with the captured view model, mode and level index.
 */
public final class StartModeAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlaygroundViewModel viewModel;
    public final LevelMode mode;
    public final int levelIndex;

    public StartModeAction(PlaygroundViewModel playgroundViewModel, LevelMode gameMode, int levelIndex, Continuation completion) {
        super(2, completion);
        this.viewModel = playgroundViewModel;
        this.mode = gameMode;
        this.levelIndex = levelIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance's body once with Unit; the body has no suspension point.
        StartModeAction startModeAction = (StartModeAction) create((CoroutineScope) obj,(Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startModeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Every run gets a new instance carrying the same view model, mode and level index.
        return new StartModeAction(this.viewModel, this.mode, this.levelIndex, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown before anything is launched.
        ResultKt.throwOnFailure(obj);
        PlaygroundViewModel playgroundViewModel = this.viewModel;
        LevelMode gameMode = this.mode;
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the task right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(playgroundViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeStartTask(playgroundViewModel, gameMode, this.levelIndex, null));
        return Unit.INSTANCE;
    }
}
