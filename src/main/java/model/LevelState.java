package model;

/**
 * How a level card shows and what a click on it opens: the playground, or the paywall unless premium,
 * or the paywall.
 */
public enum LevelState {
    UNLOCKED,
    OPENED,
    LOCKED
}
