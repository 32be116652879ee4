package playground;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.State;

import com.ralnevel.circle.ui.playground.PlaygroundViewModel;

import app.data.Level;
import game.Playing;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts the current game, charging a life unless the restart is free.
 */
public final class ResetGameAction extends Lambda implements Function0 {

    public final Level gameStatus;
    public final PlaygroundViewModel viewModel;
    public final State enabledState;
    public final MutableState playingState;
    public final MutableState gameStatusState;
    public final MutableIntState livesState;
    public final MutableState dialogState;

    public ResetGameAction(Level gameStatus,PlaygroundViewModel playgroundViewModel, State enabledState, MutableState playingState, MutableState gameStatusState, MutableIntState livesState, MutableState dialogState) {
        super(0);
        this.gameStatus = gameStatus;
        this.viewModel = playgroundViewModel;
        this.enabledState = enabledState;
        this.playingState = playingState;
        this.gameStatusState = gameStatusState;
        this.livesState = livesState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {

        // The restart is free when enabledState is true or the level number is 0. No lives are
        // checked or spent.
        if (Intrinsics.areEqual(this.enabledState.getValue(), Boolean.TRUE) || this.gameStatus.index == 0) {
            this.viewModel.resetLevel(true);
            this.playingState.setValue(EmptyList.INSTANCE);
            this.gameStatusState.setValue(Playing.INSTANCE);
            return Unit.INSTANCE;
        }

        SnapshotMutableIntStateImpl lives = (SnapshotMutableIntStateImpl) this.livesState;
        // With no lives left, the dialog is shown and the game is not restarted.
        if (lives.getIntValue() <= 0) {
            this.dialogState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        // The life is taken before the restart, so a paid restart always costs exactly one.
        lives.setIntValue(lives.getIntValue() - 1);
        this.viewModel.resetLevel(true);
        this.playingState.setValue(EmptyList.INSTANCE);
        this.gameStatusState.setValue(Playing.INSTANCE);
        return Unit.INSTANCE;
    }
}
