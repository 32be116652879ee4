/*
 * Tracks the level being played in one mode, moves it forward, and records unlocked levels in
 * SharedPreferences through PrefsLevelRepository. openNextLevel either raises showPaywall or sets
 * the next level and saves it as opened. resetLevel returns to the current or the first level and
 * refreshes lastOpenedLevel. newLevelOpened reports whether the last step went past the highest
 * level saved earlier.
 */
package com.ralnevel.circle.ui.playground;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.data.Level;
import app.levels.LevelRepository;
import app.levels.PrefsLevelRepository;
import app.modes.LevelMode;
import app.paywall.BillingRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Set;

public final class PlaygroundViewModel extends ViewModel {
    public final LevelRepository levelRepository;

    public LevelMode mode;

    /**
     * Starts empty; isLastLevel and resetLevel(false) call last or first on it, which throw on an
     * empty list, and openNextLevel indexes into it.
     */
    public final MutableStateFlow levels;

    public int lastOpenedLevel;

    public final MutableStateFlow mutableExtraState;

    public final MutableStateFlow mutableCurrentLevel;

    public final StateFlow currentLevel;

    public boolean newLevelOpened;

    public final MutableStateFlow mutableShowPaywall;

    public final StateFlow showPaywall;

    public PlaygroundViewModel(PrefsLevelRepository prefsLevelRepository) {
        this.levelRepository = prefsLevelRepository;
        this.mode = LevelMode.BASIC;
        this.levels = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // Opened levels are stored as strings. The last one returned is parsed, with 0 when none
        // is saved; an entry that is not a number makes parseInt throw.
        String openedStr = (String) CollectionsKt.lastOrNull(prefsLevelRepository.getOpenedLevels(this.mode));
        this.lastOpenedLevel = openedStr != null ? Integer.parseInt(openedStr) : 0;
        this.mutableExtraState = StateFlowKt.MutableStateFlow(null);
        this.mutableCurrentLevel = StateFlowKt.MutableStateFlow(null);
        this.currentLevel = FlowKt.asStateFlow(this.mutableCurrentLevel);
        this.mutableShowPaywall = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.showPaywall = FlowKt.asStateFlow(this.mutableShowPaywall);
    }

    public final boolean isLastLevel() {
        // Compares by equals with the list's last element; a null current level never matches
        // unless that element is null.
        return Intrinsics.areEqual(this.currentLevel.getValue(), CollectionsKt.last((List) this.levels.getValue()));
    }

    public final boolean isNewLevelOpened() {
        return this.newLevelOpened;
    }

    public final void openNextLevel() {
        LevelMode basicMode = LevelMode.BASIC;

        Level current = (Level) this.currentLevel.getValue();
        // A null current level gives 1. In a non-basic mode without premium, index 4 gives 5 and
        // continues, while index 5 gives 6 and shows the paywall.
        int next = (current != null ? current.index : 0) + 1;
        // Outside the basic mode only the first five levels are open without a purchase
        if (this.mode != basicMode && !Intrinsics.areEqual(BillingRepository.premiumState.getValue(), Boolean.TRUE) && next > 5) {
            this.mutableShowPaywall.setValue(Boolean.TRUE);
        } else {
            // next is used as a list position, so it throws once it runs past the end of the list.
            Object level = ((List) this.levels.getValue()).get(next);
            this.mutableCurrentLevel.setValue(level);
            LevelMode levelMode = this.mode;
            PrefsLevelRepository repository = (PrefsLevelRepository) this.levelRepository;
            SharedPreferences.Editor editor = repository.prefs.edit();
            // The copy is mutable; adding a number that is already saved leaves the set unchanged.
            Set set = CollectionsKt.toMutableSet(repository.getOpenedLevels(levelMode));
            set.add(String.valueOf(next));
            // Ordinals 0 to 3 pick the per-mode key. Any other ordinal writes nothing, but the
            // commit still runs.
            int ordinal = levelMode.ordinal();
            if (ordinal == 0) {
                editor.putStringSet("pref_key_opened_levels_basic", set);
            } else if (ordinal == 1) {
                editor.putStringSet("pref_key_opened_levels_catch", set);
            } else if (ordinal == 2) {
                editor.putStringSet("pref_key_opened_levels_reverse", set);
            } else if (ordinal == 3) {
                editor.putStringSet("pref_key_opened_levels_orbital", set);
            }
            // commit writes synchronously on this thread.
            editor.commit();
            // lastOpenedLevel is not updated here. With it at 3, moving to 4 gives true, and a
            // later move to 2 gives false.
            this.newLevelOpened = next > this.lastOpenedLevel;
        }
    }

    public final void resetLevel(boolean keepCurrent) {
        Level level;
        // Passing true keeps the current level; passing false goes back to the first level in the
        // list.
        if (keepCurrent) {
            level = (Level) this.mutableCurrentLevel.getValue();
        } else {
            level = (Level) CollectionsKt.first((List) this.levels.getValue());
        }

        // Reread so that the next openNextLevel compares against progress saved since
        // construction.
        String openedStr = (String) CollectionsKt.lastOrNull(((PrefsLevelRepository) this.levelRepository).getOpenedLevels(this.mode));
        this.lastOpenedLevel = openedStr != null ? Integer.parseInt(openedStr) : 0;
        // Setting an equal value emits nothing, because StateFlow skips values equal to the
        // current one.
        this.mutableCurrentLevel.setValue(level);
    }
}
