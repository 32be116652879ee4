package dialogs;

import android.content.Context;

import androidx.activity.ComponentDialog;
import androidx.compose.ui.platform.AbstractComposeView;

/** A dialog window holding Compose content; the library's own is package-private. */
public class PopupDialog extends ComponentDialog {
    public final AbstractComposeView content;

    public PopupDialog(Context context, AbstractComposeView content) {
        super(context);
        this.content = content;
        setContentView(content);
    }
}
