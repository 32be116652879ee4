/*
 * Loads the levels for one mode into the view model, then derives its opened levels from them. The
 * order matters: mutableItems is set from buildLevels first. Each saved opened-level string is
 * then parsed as an index into that newly set list, so the opened list holds Level objects taken
 * from the current mode's list.
 */
package app.lobby.level;

import kotlinx.coroutines.CoroutineScope;

import com.ralnevel.circle.ui.lobby.LobbyViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.modes.LevelMode;

import app.data.Level;

import app.levels.LevelRepository;
import app.levels.PrefsLevelRepository;

public final class LobbyModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LobbyViewModel viewModel;
    public final LevelMode mode;

    public LobbyModeCoroutine(LobbyViewModel lobbyViewModel, LevelMode mode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lobbyViewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy made by create with the given continuation, then returns Unit.
        LobbyModeCoroutine coroutine = (LobbyModeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LobbyModeCoroutine(viewModel, mode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LobbyViewModel lobbyViewModel = viewModel;
        MutableStateFlow levels = lobbyViewModel.mutableItems;
        LevelRepository levelRepository = lobbyViewModel.levelRepository;
        LevelMode mode = this.mode;
        // This must run before the loop below, which reads mutableItems back to resolve indices.
        levels.setValue(((PrefsLevelRepository) levelRepository).buildLevels(mode));

        Iterable iterable = (Iterable) ((PrefsLevelRepository) levelRepository).getOpenedLevels(mode);
        // collectionSizeOrDefault sizes the list to the number of opened entries when they form a
        // Collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String index : (Iterable<String>) iterable) {
            // Each string is a position in the level list, so opened entries 0 and 2 resolve to
            // the first and third levels. A non-numeric string throws NumberFormatException, and a
            // position past the end throws IndexOutOfBoundsException, leaving mutableOpenedLevels
            // unchanged.
            arrayList.add((Level) ((List) lobbyViewModel.mutableItems.getValue()).get(Integer.parseInt(index)));
        }
        // Published with a single setValue after every entry has resolved, so observers see the
        // whole list at once.
        lobbyViewModel.mutableOpenedLevels.setValue(arrayList);

        return Unit.INSTANCE;
    }
}
