/*
 * Restart action for the current level. Premium players and the first level restart for free.
 * Otherwise each restart spends one life, and with no lives left it only raises the dialog flag
 * and leaves the game as it is. Every restart runs the same steps: resetLevel(true), an empty item
 * list, then Playing.
 */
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

public final class ResetGameAction extends Lambda implements Function0 {

    public final Level level;
    public final PlaygroundViewModel viewModel;
    public final State premiumState;
    public final MutableState itemsState;
    public final MutableState gameState;
    public final MutableIntState livesState;
    public final MutableState dialogState;

    public ResetGameAction(Level level, PlaygroundViewModel playgroundViewModel, State premiumState, MutableState itemsState, MutableState gameState, MutableIntState livesState, MutableState dialogState) {
        super(0);
        this.level = level;
        this.viewModel = playgroundViewModel;
        this.premiumState = premiumState;
        this.itemsState = itemsState;
        this.gameState = gameState;
        this.livesState = livesState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {

        // The restart is free for premium players and on the first level (index 0). No lives are
        // checked or spent.
        if (Intrinsics.areEqual(this.premiumState.getValue(), Boolean.TRUE) || this.level.index == 0) {
            // Passes true, the same argument as the paid restart below.
            this.viewModel.resetLevel(true);
            this.itemsState.setValue(EmptyList.INSTANCE);
            this.gameState.setValue(Playing.INSTANCE);
            return Unit.INSTANCE;
        }

        SnapshotMutableIntStateImpl lives = (SnapshotMutableIntStateImpl) this.livesState;
        // Zero or negative lives both open the dialog, and lives are not changed.
        if (lives.getIntValue() <= 0) {
            this.dialogState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        // The life is spent before the reset. Example: with 1 life this restart runs and leaves 0,
        // so the next one opens the dialog instead.
        lives.setIntValue(lives.getIntValue() - 1);
        this.viewModel.resetLevel(true);
        this.itemsState.setValue(EmptyList.INSTANCE);
        this.gameState.setValue(Playing.INSTANCE);
        return Unit.INSTANCE;
    }
}
