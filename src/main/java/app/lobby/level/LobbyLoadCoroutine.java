/*
 * A suspend block run with a LobbyViewModel and a mode whose body never suspends. invoke makes a
 * fresh copy through create and runs it at once. The body launches LobbyViewModelCoroutine and
 * then LobbyModeCoroutine in the view model's scope with default start, so both jobs belong to
 * that scope and are not awaited here. No order between the two jobs is enforced.
 */
package app.lobby.level;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import com.ralnevel.circle.ui.lobby.LobbyViewModel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.modes.LevelMode;

/**
 * Starts the lobby load for one mode by handing two separate jobs to launch.
 */
public final class LobbyLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LobbyViewModel viewModel;
    public final LevelMode mode;

    public LobbyLoadCoroutine(LobbyViewModel lobbyViewModel, LevelMode mode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lobbyViewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured view model and mode onto a new instance bound to the given
        // continuation, so each run starts from fresh state.
        LobbyLoadCoroutine coroutine = (LobbyLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LobbyLoadCoroutine(viewModel, mode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any launch.
        ResultKt.throwOnFailure(obj);
        LobbyViewModel lobbyViewModel = viewModel;
        // Calling getClass() on a null viewModel throws here, before anything is launched.
        lobbyViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(lobbyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LobbyViewModelCoroutine(lobbyViewModel, null));
        LevelMode mode = this.mode;
        // A null mode throws at this check, after the first job has already been launched.
        Intrinsics.checkNotNullParameter(mode, "mode");
        BuildersKt.launch(ViewModelKt.getViewModelScope(lobbyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LobbyModeCoroutine(lobbyViewModel, mode, null));
        // Returns without waiting for either job.
        return Unit.INSTANCE;
    }
}
