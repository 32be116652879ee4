/*
 * A two-argument suspend lambda bound to one lobby view model. Its body never suspends and only
 * clears the view model's selected item.
 */
package app.lobby.level;

import com.ralnevel.circle.ui.lobby.LobbyViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The lobby's other load job: a freshly loaded lobby starts with no level selected.
 */
public final class LobbyViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LobbyViewModel viewModel;

    public LobbyViewModelCoroutine(LobbyViewModel lobbyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = lobbyViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy made by create with the given continuation straight away and returns
        // Unit itself. This works because invokeSuspend has no suspension point.
        LobbyViewModelCoroutine coroutine = (LobbyViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LobbyViewModelCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in is rethrown before any state changes.
        ResultKt.throwOnFailure(obj);
        viewModel.mutableSelectedItem.setValue(null);
        return Unit.INSTANCE;
    }
}
