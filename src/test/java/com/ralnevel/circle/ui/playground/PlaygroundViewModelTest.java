/*
 * Drives PlaygroundViewModel directly from Java over a PrefsLevelRepository on the "levels"
 * SharedPreferences. start builds a fresh view model and runs ModeStartTask for a mode and level
 * index to completion with runBlocking, so the mode, current level and last opened level are set
 * when it returns; current reads the index of the current level. The tests then call openNextLevel
 * and resetLevel and check the current index, the opened-level set stored per mode and the paywall
 * flag. unpaid clears BillingRepository's premium state after each test.
 */
package com.ralnevel.circle.ui.playground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.Level;
import app.levels.PrefsLevelRepository;
import app.modes.LevelMode;
import app.paywall.BillingRepository;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playground.ModeStartTask;

@RunWith(RobolectricTestRunner.class)
public class PlaygroundViewModelTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("levels", Context.MODE_PRIVATE);

    @After
    public void unpaid() {
        // The premium state is static, so the paid value set in the paywall test would otherwise
        // carry over into later tests.
        BillingRepository.mutablePremiumState.setValue(null);
    }

    private PlaygroundViewModel start(LevelMode mode, int levelIndex) throws InterruptedException {
        PlaygroundViewModel viewModel = new PlaygroundViewModel(new PrefsLevelRepository(prefs));
        // Blocks until the start task has finished on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ModeStartTask(viewModel, mode, levelIndex, null));
        return viewModel;
    }

    private static int current(PlaygroundViewModel viewModel) {
        // Levels are indexed from 0, so index 2 is shown to the player as level 3.
        return ((Level) viewModel.currentLevel.getValue()).index;
    }

    @Test
    public void nextLevelMovesOnAndStoresItAsOpenedForTheMode() throws InterruptedException {
        // Preset so that the start finds level index 2 already opened, which makes lastOpenedLevel
        // 2.
        prefs.edit().putStringSet("pref_key_opened_levels_reverse", new HashSet<>(Arrays.asList("2"))).commit();
        PlaygroundViewModel viewModel = start(LevelMode.REVERSE, 2);
        assertEquals(LevelMode.REVERSE, viewModel.mode);
        assertEquals(2, current(viewModel));
        assertEquals(2, viewModel.lastOpenedLevel);

        viewModel.openNextLevel();
        assertEquals(3, current(viewModel));
        assertTrue(viewModel.isNewLevelOpened());
        // Moving to level index 3 adds "3" beside the existing "2" in the mode's stored set, both
        // kept as strings.
        assertEquals(new HashSet<>(Arrays.asList("2", "3")), prefs.getStringSet("pref_key_opened_levels_reverse", null));
        assertFalse((Boolean) viewModel.showPaywall.getValue());
    }

    @Test
    public void pastLevelFiveOutsideBasicShowsThePaywallUnlessPaid() throws InterruptedException {
        // Orbital from index 4: the step to index 5 is allowed, but the step from 5 to 6 is
        // refused, so the index stays at 5 and the paywall flag turns on.
        PlaygroundViewModel orbital = start(LevelMode.ORBITAL, 4);
        orbital.openNextLevel();
        assertEquals(5, current(orbital));
        orbital.openNextLevel();
        assertEquals(5, current(orbital));
        assertTrue((Boolean) orbital.showPaywall.getValue());
        // Only "5" is stored, so the refused step to index 6 is not saved as opened.
        assertEquals(new HashSet<>(Arrays.asList("5")), prefs.getStringSet("pref_key_opened_levels_orbital", null));

        // Basic mode is not gated, so the step from 5 to 6 goes through without the paywall.
        PlaygroundViewModel basic = start(LevelMode.BASIC, 5);
        basic.openNextLevel();
        assertEquals(6, current(basic));
        assertFalse((Boolean) basic.showPaywall.getValue());

        // only a paid state lets the other modes on
        BillingRepository.mutablePremiumState.setValue(Boolean.TRUE);
        PlaygroundViewModel paid = start(LevelMode.CATCH, 5);
        paid.openNextLevel();
        assertEquals(6, current(paid));
        assertFalse((Boolean) paid.showPaywall.getValue());
    }

    @Test
    public void resetKeepsOrRewindsTheLevelAndTheLastLevelIsKnown() throws InterruptedException {
        // Starting at index 18, one step reaches index 19, which isLastLevel reports as the last
        // level.
        PlaygroundViewModel viewModel = start(LevelMode.BASIC, 18);
        assertFalse(viewModel.isLastLevel());
        viewModel.openNextLevel();
        assertTrue(viewModel.isLastLevel());

        // true keeps the level at 19, and lastOpenedLevel stays 19; false rewinds the level to
        // index 0.
        viewModel.resetLevel(true);
        assertEquals(19, current(viewModel));
        assertEquals(19, viewModel.lastOpenedLevel);
        viewModel.resetLevel(false);
        assertEquals(0, current(viewModel));
    }
}
