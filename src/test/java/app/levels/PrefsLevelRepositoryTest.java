/*
 * Tests a level repository backed by a SharedPreferences file. It checks two things: the fixed
 * levels built for each mode, and the opened levels read for each mode. Levels depend only on the
 * mode. Opened levels come from one string-set key per mode, plus an older shared key that only
 * the basic mode also reads.
 */
package app.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.Level;
import app.modes.LevelMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsLevelRepositoryTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("levels", Context.MODE_PRIVATE);
    private final PrefsLevelRepository repository = new PrefsLevelRepository(prefs);

    @Test
    public void buildsTwentyLevelsWithEachModesSpeedsAndTimes() {
        // Every mode gets 20 levels. Level i is named i + 1 and needs a score of i + 2, so index 0
        // is named "1" and needs 2.
        for (LevelMode mode : LevelMode.values()) {
            List levels = repository.buildLevels(mode);
            assertEquals(20, levels.size());
            for (int i = 0; i < 20; i++) {
                Level level = (Level) levels.get(i);
                assertEquals(i, level.index);
                assertEquals(String.valueOf(i + 1), level.name);
                assertEquals(i + 2, level.requiredScore);
            }
        }
        // the orbital mode's speed step is wider: 13 then 16 where the others give 11 then 13
        assertEquals(Arrays.asList(13, 16), speeds(LevelMode.ORBITAL, 8, 9));
        assertEquals(Arrays.asList(11, 13), speeds(LevelMode.BASIC, 8, 9));
        assertEquals(Arrays.asList(11, 13), speeds(LevelMode.REVERSE, 8, 9));
        // the catch mode runs 12 s shorter, 2 s less per level
        assertEquals(108000, ((Level) repository.buildLevels(LevelMode.CATCH).get(0)).time);
        assertEquals(70000, ((Level) repository.buildLevels(LevelMode.CATCH).get(19)).time);
        assertEquals(120000, ((Level) repository.buildLevels(LevelMode.ORBITAL).get(0)).time);
        assertEquals(82000, ((Level) repository.buildLevels(LevelMode.BASIC).get(19)).time);
    }

    /**
     * Builds the mode's levels and returns the speeds at two indices, so the step between
     * neighbouring levels can be compared across modes.
     */
    private List<Integer> speeds(LevelMode mode, int first, int second) {
        List levels = repository.buildLevels(mode);
        return Arrays.asList(((Level) levels.get(first)).speed, ((Level) levels.get(second)).speed);
    }

    @Test
    public void readsEachModesOpenedLevelsAndMergesTheLegacyKeyIntoBasic() {
        // With no keys written yet, each mode's opened set is empty rather than null.
        assertTrue(repository.getOpenedLevels(LevelMode.BASIC).isEmpty());
        assertTrue(repository.getOpenedLevels(LevelMode.ORBITAL).isEmpty());

        // Each mode has its own key: a fixed prefix followed by the mode's name in lower case.
        // Each read below comes back unchanged.
        prefs.edit()
                .putStringSet("pref_key_opened_levels_basic", new HashSet<>(Arrays.asList("1", "2")))
                .putStringSet("pref_key_opened_levels_catch", new HashSet<>(Arrays.asList("4")))
                .putStringSet("pref_key_opened_levels_reverse", new HashSet<>(Arrays.asList("5")))
                .putStringSet("pref_key_opened_levels_orbital", new HashSet<>(Arrays.asList("6")))
                .commit();
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), repository.getOpenedLevels(LevelMode.BASIC));
        assertEquals(new HashSet<>(Arrays.asList("4")), repository.getOpenedLevels(LevelMode.CATCH));
        assertEquals(new HashSet<>(Arrays.asList("5")), repository.getOpenedLevels(LevelMode.REVERSE));
        assertEquals(new HashSet<>(Arrays.asList("6")), repository.getOpenedLevels(LevelMode.ORBITAL));

        // The legacy key's "2" and "3" are merged with basic's "1" and "2" as a set union, so "2"
        // appears once. Catch ignores the legacy key.
        prefs.edit().putStringSet("pref_key_opened_levels", new HashSet<>(Arrays.asList("2", "3"))).commit();
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")), repository.getOpenedLevels(LevelMode.BASIC));
        assertEquals(new HashSet<>(Arrays.asList("4")), repository.getOpenedLevels(LevelMode.CATCH));
    }
}
