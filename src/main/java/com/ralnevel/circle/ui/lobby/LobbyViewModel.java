package com.ralnevel.circle.ui.lobby;

import androidx.lifecycle.ViewModel;

import app.levels.LevelRepository;
import app.levels.ModalEventBus;
import app.levels.PrefsLevelRepository;

import fb.e0_2;
import fb.j0_2;
import fb.w0_2;

import ia.s_2;

public final class LobbyViewModel extends ViewModel {
    public final LevelRepository levelRepository;

    public final ModalEventBus modalEventBus;

    public final w0_2 mutableItems;

    public final e0_2 items;

    public final w0_2 mutableExtraItems;

    public final e0_2 extraItems;

    public final w0_2 mutableSelectedItem;

    public final e0_2 selectedItem;

    public LobbyViewModel(PrefsLevelRepository prefsLevelRepository, ModalEventBus modalEventBus) {
        super();
        this.levelRepository = prefsLevelRepository;
        this.modalEventBus = modalEventBus;
        s_2 emptyList = s_2.b;
        this.mutableItems = j0_2.b(emptyList);
        this.items = new e0_2(this.mutableItems);
        this.mutableExtraItems = j0_2.b(emptyList);
        this.extraItems = new e0_2(this.mutableExtraItems);
        this.mutableSelectedItem = j0_2.b(null);
        this.selectedItem = new e0_2(this.mutableSelectedItem);
    }
}
