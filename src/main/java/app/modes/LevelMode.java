package app.modes;

/**
 * The four game modes, in the order their ordinals are read: the opened-level keys, the icons and
 * the speed and time tables all switch on it.
 */
public enum LevelMode {
    BASIC,
    CATCH,
    REVERSE,
    ORBITAL
}
