/*
 * Runs a LobbyViewModel's load for Catch mode to completion from Java and checks the state it
 * fills. Level progress comes from a PrefsLevelRepository over the "levels" SharedPreferences,
 * preset with "2" as the only opened Catch level. After loading, items holds the mode's twenty
 * levels, openedLevels holds only the level at position 2, and nothing is selected.
 */
package com.ralnevel.circle.ui.lobby;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.Level;
import app.levels.ModalEventBus;
import app.levels.PrefsLevelRepository;
import app.lobby.level.LobbyLoadCoroutine;
import app.modes.LevelMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LobbyViewModelTest {
    @Test
    public void loadFillsTheModesLevelsThenItsOpenedLevels() throws InterruptedException {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("levels", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the repository sees the opened set when the load reads
        // it.
        prefs.edit().putStringSet("pref_key_opened_levels_catch", new HashSet<>(Arrays.asList("2"))).commit();
        LobbyViewModel viewModel = new LobbyViewModel(new PrefsLevelRepository(prefs), new ModalEventBus());

        // runBlocking runs the load coroutine on this thread until it finishes, so the view
        // model's state is filled before the assertions.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LobbyLoadCoroutine(viewModel, LevelMode.CATCH, null));

        List levels = (List) viewModel.items.getValue();
        assertEquals(20, levels.size());
        assertEquals(108000, ((Level) levels.get(0)).time);
        // The stored string "2" is matched to the level at list position 2, so opened levels are
        // stored by their index in the list.
        assertEquals(Arrays.asList(levels.get(2)), viewModel.openedLevels.getValue());
        assertEquals(null, viewModel.selectedItem.getValue());
    }
}
