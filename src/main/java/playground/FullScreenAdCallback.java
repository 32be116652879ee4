/*
 * Reacts to a full-screen ad. On dismissal it restores lives to 2, resets the level through the
 * view model, clears the items, sets the game back to Playing and clears the showing-ad flag. On
 * failure to show it only logs.
 */
package playground;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.ralnevel.circle.ui.playground.PlaygroundViewModel;

import game.Playing;

import kotlin.collections.EmptyList;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final PlaygroundViewModel viewModel;
    public final MutableIntState livesState;
    public final MutableState showingAdState;
    public final MutableState itemsState;
    public final MutableState gameState;

    public FullScreenAdCallback(PlaygroundViewModel playgroundViewModel, MutableIntState livesState, MutableState showingAdState, MutableState itemsState, MutableState gameState) {

        this.viewModel = playgroundViewModel;
        this.livesState = livesState;
        this.showingAdState = showingAdState;
        this.itemsState = itemsState;
        this.gameState = gameState;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        System.out.println("Ad: onAdDismissedFullScreenContent");
        ((SnapshotMutableIntStateImpl) this.livesState).setIntValue(2);
        PlaygroundViewModel playgroundViewModel = this.viewModel;
        MutableState showingAdState = this.showingAdState;

        // The showing-ad flag is passed to resetLevel before it is cleared below, so resetLevel
        // sees the value it had while the ad was up.
        playgroundViewModel.resetLevel((Boolean) showingAdState.getValue());
        this.itemsState.setValue(EmptyList.INSTANCE);
        this.gameState.setValue(Playing.INSTANCE);
        showingAdState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Lives, items and game state are left unchanged when the ad fails to show.
        System.out.println("Ad: onAdFailedToShowFullScreenContent");
    }
}
