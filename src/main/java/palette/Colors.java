package palette;

import androidx.compose.ui.graphics.ColorKt;

/** The app's theme colours, as packed Compose colours. */
public final class Colors {
    // The premium orange, and the text drawn on it
    public static final long accentColor = ColorKt.Color(0xFFFF5722L);
    public static final long onAccentColor = ColorKt.Color(0xFFFFFFFFL);
    // Buttons of secondary choices
    public static final long neutralColor = ColorKt.Color(0xFF9E9E9EL);

    private Colors() {}
}
