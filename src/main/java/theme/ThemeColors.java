package theme;

import androidx.compose.ui.graphics.ColorKt;

/** Colours of the app's theme roles. */
public final class ThemeColors {
    private ThemeColors() {}

    /** Buttons of a dialog's secondary action. */
    public static long secondaryActionColor() {
        return ColorKt.Color(0xFF3F51B5L);
    }
}
