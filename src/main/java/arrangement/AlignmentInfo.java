package arrangement;

import androidx.compose.foundation.layout.PaddingValues;

/** A padding modifier's padding (the library's PaddingValuesModifier is package-private). */
public final class AlignmentInfo {
    public final PaddingValues padding;

    public AlignmentInfo(PaddingValues padding) {
        this.padding = padding;
    }
}
