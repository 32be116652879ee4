package com.ralnevel.circle.ui.playground;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.data.Level;
import app.levels.LevelRepository;
import app.levels.PrefsLevelRepository;
import app.modes.LevelMode;
import app.paywall.BillingRepository;

import fb.e0_2;
import fb.j0_2;
import fb.w0_2;

import h7.e_2;

import ia.q_2;
import ia.s_2;

import java.util.List;
import java.util.Set;

public final class PlaygroundViewModel extends ViewModel {
    public final LevelRepository levelRepository;

    public LevelMode mode;

    public final w0_2 levels;

    public int lastOpenedLevel;

    public final w0_2 mutableExtraState;

    public final w0_2 mutableCurrentLevel;

    public final e0_2 currentLevel;

    public boolean newLevelOpened;

    public final w0_2 mutableShowPaywall;

    public final e0_2 showPaywall;

    public PlaygroundViewModel(PrefsLevelRepository prefsLevelRepository) {
        this.levelRepository = prefsLevelRepository;
        this.mode = LevelMode.BASIC;
        this.levels = j0_2.b(s_2.b);
        String openedStr = (String) q_2.n1(prefsLevelRepository.getOpenedLevels(this.mode));
        this.lastOpenedLevel = openedStr != null ? Integer.parseInt(openedStr) : 0;
        this.mutableExtraState = j0_2.b(null);
        this.mutableCurrentLevel = j0_2.b(null);
        this.currentLevel = new e0_2(this.mutableCurrentLevel);
        this.mutableShowPaywall = j0_2.b(Boolean.FALSE);
        this.showPaywall = new e0_2(this.mutableShowPaywall);
    }

    public final boolean isLastLevel() {
        return e_2.h(this.currentLevel.b.getValue(), q_2.m1((List) this.levels.getValue()));
    }

    public final boolean isNewLevelOpened() {
        return this.newLevelOpened;
    }

    public final void openNextLevel() {
        LevelMode basicMode = LevelMode.BASIC;

        Level current = (Level) this.currentLevel.b.getValue();
        int next = (current != null ? current.index : 0) + 1;
        // Outside the basic mode only the first five levels are open without a purchase
        if (this.mode != basicMode && !e_2.h(BillingRepository.purchasesState.b.getValue(), Boolean.TRUE) && next > 5) {
            this.mutableShowPaywall.k(Boolean.TRUE);
        } else {
            Object level = ((List) this.levels.getValue()).get(next);
            this.mutableCurrentLevel.k(level);
            LevelMode levelMode = this.mode;
            PrefsLevelRepository repository = (PrefsLevelRepository) this.levelRepository;
            SharedPreferences.Editor editor = repository.prefs.edit();
            Set set = q_2.A1(repository.getOpenedLevels(levelMode));
            set.add(String.valueOf(next));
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
            editor.commit();
            this.newLevelOpened = next > this.lastOpenedLevel;
        }
    }

    public final void resetLevel(boolean keepCurrent) {
        Level level;
        if (keepCurrent) {
            level = (Level) this.mutableCurrentLevel.getValue();
        } else {
            level = (Level) q_2.g1((List) this.levels.getValue());
        }

        String openedStr = (String) q_2.n1(((PrefsLevelRepository) this.levelRepository).getOpenedLevels(this.mode));
        this.lastOpenedLevel = openedStr != null ? Integer.parseInt(openedStr) : 0;
        this.mutableCurrentLevel.k(level);
    }
}
