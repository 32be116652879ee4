package app.ui.focus;

import activity.BackCallbackBase;

import functions.ZeroArgFunction;

import runtime.MutableStateHolder;
import runtime.StateHolder;

/**
 * The action is read from state on every back event, so state updates apply without
 * re-registering.
 */
public final class BackCallbackImpl extends BackCallbackBase {
    public final StateHolder state;

    public BackCallbackImpl(boolean enabled, MutableStateHolder onBackState) {
        super(enabled);
        this.state = onBackState;
    }

    @Override
    public final void onBack() {
        ((ZeroArgFunction) state.getValue()).invoke();
    }
}
