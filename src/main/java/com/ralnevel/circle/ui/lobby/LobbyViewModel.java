/*
 * Holds the lobby screen's state: a level repository, a modal event bus, and three state flows for
 * items, opened levels and the selected item. Each flow is exposed as a read-only view over its
 * own mutable flow. The lists start as the shared empty list and the selection starts as null.
 */
package com.ralnevel.circle.ui.lobby;

import androidx.lifecycle.ViewModel;

import app.levels.LevelRepository;
import app.levels.ModalEventBus;
import app.levels.PrefsLevelRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.EmptyList;

public final class LobbyViewModel extends ViewModel {
    public final LevelRepository levelRepository;

    public final ModalEventBus modalEventBus;

    /**
     * The mutable flows are public as well, so they can be written without going through this
     * class.
     */
    public final MutableStateFlow mutableItems;

    public final StateFlow items;

    public final MutableStateFlow mutableOpenedLevels;

    public final StateFlow openedLevels;

    public final MutableStateFlow mutableSelectedItem;

    public final StateFlow selectedItem;

    public LobbyViewModel(PrefsLevelRepository prefsLevelRepository, ModalEventBus modalEventBus) {
        super();
        this.levelRepository = prefsLevelRepository;
        this.modalEventBus = modalEventBus;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.mutableItems = StateFlowKt.MutableStateFlow(emptyList);
        // asStateFlow gives collectors a read-only view that cannot be cast back to set values.
        this.items = FlowKt.asStateFlow(this.mutableItems);
        this.mutableOpenedLevels = StateFlowKt.MutableStateFlow(emptyList);
        this.openedLevels = FlowKt.asStateFlow(this.mutableOpenedLevels);
        // null means no item is selected.
        this.mutableSelectedItem = StateFlowKt.MutableStateFlow(null);
        this.selectedItem = FlowKt.asStateFlow(this.mutableSelectedItem);
    }
}
