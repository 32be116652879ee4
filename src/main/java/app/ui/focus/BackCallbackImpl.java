/*
 * A back-press callback that invokes whatever Function0 its Compose state holds at press time, so
 * changing the state changes the action without re-registering.
 */
package app.ui.focus;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BackCallbackImpl extends OnBackPressedCallback {
    public final State state;

    public BackCallbackImpl(boolean enabled, MutableState onBackState) {
        super(enabled);
        this.state = onBackState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) state.getValue()).invoke();
    }
}
