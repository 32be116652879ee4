package palette;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's colours, as packed Compose Color values (what ColorKt.Color gives).
 */
public final class Colors {
    /** Buttons that sell premium; the paywall's gradient ends in it too. */
    public static final long accentColor = ColorKt.Color(0xFFFF5722L);
    /** Text on accentColor. */
    public static final long onAccentColor = ColorKt.Color(0xFFFFFFFFL);
    /** Buttons that leave a dialog without a purchase. */
    public static final long neutralColor = ColorKt.Color(0xFF757575L);
    /** Text, lines and unselected cards on the paywall's gradient. */
    public static final long LIGHT = ColorKt.Color(0xFFFFFFFFL);
    /** Top of the paywall's gradient. */
    public static final long DARK = ColorKt.Color(0xFF000000L);

    private Colors() {
    }
}
