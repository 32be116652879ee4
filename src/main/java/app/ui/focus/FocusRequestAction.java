/*
 * A zero-argument function that, depending on which constructor built it, either sets a back
 * callback's enabled flag (kind 0) or moves focus on a view (kind 1). The constructor fixes kind,
 * target and flag, and invoke dispatches on kind; both outer branches repeat the same inner switch
 * on that same kind, so each kind reaches one body whichever outer path runs. Every call returns
 * Unit.
 */
package app.ui.focus;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FocusRequestAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Kind 0: invoking sets the callback's enabled flag to inside, then runs its enabled-changed
     * callback if one is set.
     */
    public FocusRequestAction(BackCallbackImpl binding, boolean inside) {
        super(0);
        kind = 0;
        target = binding;
        flag = inside;
    }

    /**
     * Kind 1: a true flag clears the view's focus, a false one requests it.
     */
    public FocusRequestAction(View focusable, boolean clearFocus) {
        super(0);
        kind = 1;
        flag = clearFocus;
        target = focusable;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        boolean flag2 = flag;
        Object current = target;
        switch (kind) {
            case 0: {
                switch (kind) {
                    case 0: {
                        // The stored callback is enabled or disabled per the flag, e.g. flag false
                        // stops it from receiving back presses.
                        OnBackPressedCallback backCallbackBase = (BackCallbackImpl) current;
                        // Enabled is written before its callback runs, so the callback already sees
                        // the new state.
                        backCallbackBase.setEnabled(flag2);
                        return unitValue;
                    }
                    default: {
                        View view = (View) current;
                        if (flag2) {
                            view.clearFocus();
                            return unitValue;
                        }

                        // The boolean from requestFocus is discarded; the call returns Unit
                        // whether or not focus moved.
                        view.requestFocus();
                        return unitValue;
                    }
                }
            }
            // Only kind 1 lands here, since the constructors set nothing else, so its inner switch
            // always takes the View branch.
            default: {
                switch (kind) {
                    case 0: {
                        OnBackPressedCallback backCallbackBase = (BackCallbackImpl) current;
                        backCallbackBase.setEnabled(flag2);
                        return unitValue;
                    }
                    default: {
                        View view = (View) current;
                        if (flag2) {
                            view.clearFocus();
                            return unitValue;
                        }

                        view.requestFocus();
                        return unitValue;
                    }
                }
            }
        }
    }
}
