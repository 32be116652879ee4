package app.lobby.level;

import cb.z_2;

import com.ralnevel.circle.ui.lobby.LobbyViewModel;

import fb.w0_2;

import ha.k_2;

import ia.m_2;

import java.util.ArrayList;
import java.util.List;

import app.circle.util.j_2;

import ma.i_2;

import mode.LevelMode;

import model.Level;

import app.levels.LevelRepository;
import app.levels.PrefsLevelRepository;

/**
 * Loads the level list for a mode, then resolves the stored opened-level indices against that
 * list.
 */
public final class LobbyModeCoroutine extends i_2 implements ra.e_2 {

    public final LobbyViewModel viewModel;
    public final LevelMode mode;

    public LobbyModeCoroutine(LobbyViewModel lobbyViewModel, LevelMode mode, ka.e_2 continuation) {
        super(2, continuation);
        this.viewModel = lobbyViewModel;
        this.mode = mode;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        LobbyModeCoroutine coroutine = (LobbyModeCoroutine) l((z_2) obj, (ka.e_2) obj2);
        k_2 unit = k_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final ka.e_2 l(Object obj, ka.e_2 continuation) {
        return new LobbyModeCoroutine(viewModel, mode, continuation);
    }

    @Override
    public final Object n(Object obj) {
        j_2.Q0(obj);
        LobbyViewModel lobbyViewModel = viewModel;
        w0_2 levels = lobbyViewModel.levels;
        LevelRepository levelRepository = lobbyViewModel.levelRepository;
        LevelMode mode = this.mode;
        // This must come first, because the opened indices below are looked up in
        // levels.getValue().
        levels.k(((PrefsLevelRepository) levelRepository).buildLevels(mode));

        // Opened levels are stored as index strings. For example, ["0","2"] gives the levels at
        // positions 0 and 2.
        Iterable iterable = (Iterable) ((PrefsLevelRepository) levelRepository).getOpenedLevels(mode);
        ArrayList arrayList = new ArrayList<>(m_2.X0(iterable));
        for (String index : (Iterable<String>) iterable) {
            // A non-numeric entry throws NumberFormatException, and an index beyond the level list
            // throws IndexOutOfBoundsException.
            arrayList.add((Level) ((List) lobbyViewModel.levels.getValue()).get(Integer.parseInt(index)));
        }
        lobbyViewModel.openedLevels.k(arrayList);

        return k_2.a;
    }
}
