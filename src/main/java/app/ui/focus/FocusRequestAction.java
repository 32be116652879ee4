package app.ui.focus;

import android.view.View;

import activity.BackCallbackBase;

import core.UnitValue;

import functions.ZeroArgFunction;

import platform.FocusableView;

import support.LambdaBase;

/**
 * Zero-argument action with two modes picked by kind: 0 updates a back callback, 1 moves focus on
 * a view.
 */
public final class FocusRequestAction extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Kind 0: invoking sets the callback's enabled flag to inside, then runs its onCancel if one
     * is set.
     */
    public FocusRequestAction(BackCallbackImpl binding, boolean inside) {
        super(0);
        kind = 0;
        target = binding;
        flag = inside;
    }

    /**
     * Kind 1: clearFocus true clears focus on the view, false requests it.
     */
    public FocusRequestAction(FocusableView focusable, boolean clearFocus) {
        super(0);
        kind = 1;
        flag = clearFocus;
        target = focusable;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean flag2 = flag;
        Object current = target;
        // Whichever outer branch runs, the inner switch on kind picks the body, so target must
        // have the type its constructor stored or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                switch (kind) {
                    case 0: {
                        BackCallbackBase backCallbackBase = (BackCallbackImpl) current;
                        // Enabled is written before onCancel runs, so the callback already sees
                        // the new state.
                        backCallbackBase.enabled = flag2;
                        ZeroArgFunction onCancel = backCallbackBase.onCancel;
                        if (onCancel != null) onCancel.invoke();
                        return unitValue;
                    }
                    default: {
                        View view = (FocusableView) current;
                        if (flag2) {
                            view.clearFocus();
                            return unitValue;
                        }

                        view.requestFocus();
                        return unitValue;
                    }
                }
            }
            default: {
                switch (kind) {
                    case 0: {
                        BackCallbackBase backCallbackBase = (BackCallbackImpl) current;
                        backCallbackBase.enabled = flag2;
                        ZeroArgFunction onCancel = backCallbackBase.onCancel;
                        if (onCancel != null) onCancel.invoke();
                        return unitValue;
                    }
                    default: {
                        View view = (FocusableView) current;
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
