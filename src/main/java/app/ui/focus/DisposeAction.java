/*
 * Runs one cleanup when a Compose disposable effect ends, chosen by kind: removing a back
 * callback, stopping a media player, clearing a holder's value, releasing a sequencer, disposing a
 * saveable state registry, or, for any other kind, dismissing a popup dialog and disposing its
 * content's composition. Each branch casts target unchecked, so a target of the wrong type throws
 * ClassCastException only when dispose runs.
 */
package app.ui.focus;

import android.media.MediaPlayer;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;

import dialogs.PopupDialog;

import lazy.Holder;
import lazy.Sequencer;

public final class DisposeAction implements DisposableEffectResult {
    // Selects which cleanup runs for the stored target.
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order; LambdaBody
     * builds kind 0 around a back callback.
     */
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
                // Cancels every registration of the callback (its cancellables list is private).
                ((OnBackPressedCallback) current).remove();

                return;
            }
            case 1: {
                ((MediaPlayer) current).stop();
                return;
            }
            case 2: {
                ((Holder) current).value = null;
                return;
            }
            case 3: {
                Sequencer cachedItem = (Sequencer) current;
                // The item count is read once, so release runs exactly that many times even if it
                // shrinks the list, e.g. three items give three calls.
                int count = cachedItem.items.size();
                for (int i = 0; i < count; i++) {
                    cachedItem.release();
                }

                return;
            }
            case 4: {
                ((DisposableSaveableStateRegistry) current).dispose();
                return;
            }
            default: {
                PopupDialog dialog = (PopupDialog) current;
                dialog.dismiss();
                AbstractComposeView contentView = dialog.content;
                // Releases the content's composition, drops it, then requests a layout.
                contentView.disposeComposition();
            }
        }
    }
}
