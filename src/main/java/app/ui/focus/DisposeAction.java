package app.ui.focus;

import java.util.concurrent.CopyOnWriteArrayList;

import activity.Cancellable;

import control.Stoppable;

import dialogs.ContentView;
import dialogs.PopupDialog;

import lazy.Holder;
import lazy.Sequencer;

import platform.Binding;
import platform.Handle;

import runtime.Disposable;

/**
 * Runs one of six cleanups on target, chosen by kind; target must have the type that kind expects
 * or the cast fails.
 */
public final class DisposeAction implements Disposable {
    // Selects which cleanup runs for the stored target.
    public final int kind;
    public final Object target;

    public DisposeAction(Object targetValue, int kindValue) {
        kind = kindValue;
        target = targetValue;
    }

    @Override
    public final void dispose() {
        int n = kind;
        Object current = target;
        switch (n) {
            case 0: {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so cancels that change the
                // list do not disturb this loop.
                for (Cancellable next : (CopyOnWriteArrayList<Cancellable>) ((BackCallbackImpl) current).callbacks) {
                    next.cancel();
                }

                return;
            }
            case 1: {
                ((Stoppable) current).stop();
                return;
            }
            case 2: {
                ((Holder) current).value = null;
                return;
            }
            case 3: {
                Sequencer cachedItem = (Sequencer) current;
                // Count is read once, so release runs once per item present at dispose time, e.g.
                // 3 items give 3 calls.
                int count = cachedItem.items.size();
                for (int i = 0; i < count; i++) {
                    cachedItem.release();
                }

                return;
            }
            case 4: {
                ((Binding) current).action.invoke();
                return;
            }
            // Any kind above 4 is treated as a PopupDialog.
            default: {
                PopupDialog dialog = (PopupDialog) current;
                dialog.dismiss();
                ContentView contentView = dialog.content;
                Handle handle = contentView.handle;
                if (handle != null) {
                    handle.release();
                }

                // The handle is dropped after release, then a layout is requested.
                contentView.handle = null;
                contentView.requestLayout();
            }
        }
    }
}
