package app.lobby.level;

import cb.z_2;

import com.ralnevel.circle.ui.lobby.LobbyViewModel;

import ha.k_2;

import app.circle.util.j_2;

import ma.i_2;

import mode.LevelMode;

/**
 * Starts the lobby load for one mode by handing two separate jobs to N.
 */
public final class LobbyLoadCoroutine extends i_2 implements ra.e_2 {

    public final LobbyViewModel viewModel;
    public final LevelMode mode;

    public LobbyLoadCoroutine(LobbyViewModel lobbyViewModel, LevelMode mode, ka.e_2 continuation) {
        super(2, continuation);
        this.viewModel = lobbyViewModel;
        this.mode = mode;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Each call builds a fresh instance from the same viewModel and mode, then runs its body
        // once.
        LobbyLoadCoroutine coroutine = (LobbyLoadCoroutine) l((z_2) obj, (ka.e_2) obj2);
        k_2 unit = k_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final ka.e_2 l(Object obj, ka.e_2 continuation) {
        return new LobbyLoadCoroutine(viewModel, mode, continuation);
    }

    @Override
    public final Object n(Object obj) {
        j_2.Q0(obj);
        LobbyViewModel lobbyViewModel = viewModel;
        lobbyViewModel.getClass();
        // Neither job is awaited here, so LobbyModeCoroutine cannot assume anything from the first
        // job has finished.
        h7.e_2.N(h7.e_2.J(lobbyViewModel), null, 0, new LobbyViewModelCoroutine(lobbyViewModel, null), 3);
        LevelMode mode = this.mode;
        h7.e_2.r(mode, "mode");
        h7.e_2.N(h7.e_2.J(lobbyViewModel), null, 0, new LobbyModeCoroutine(lobbyViewModel, mode, null), 3);
        return k_2.a;
    }
}
