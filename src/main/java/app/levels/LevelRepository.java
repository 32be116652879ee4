package app.levels;

import app.modes.LevelMode;

import java.util.List;
import java.util.Set;

/**
 * Where the levels of a mode come from, and which of them the player has opened (as index strings).
 */
public interface LevelRepository {
    List buildLevels(LevelMode mode);

    Set<String> getOpenedLevels(LevelMode mode);
}
