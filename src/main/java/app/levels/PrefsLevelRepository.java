/*
 * Builds the fixed list of levels for a LevelMode and reads the opened levels from
 * SharedPreferences. Both methods branch on the mode's ordinal. Ordinals 0 to 3 each have their
 * own timing and stored key, and any other ordinal throws NoWhenBranchMatchedException.
 */
package app.levels;

import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.Level;

import app.modes.LevelMode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PrefsLevelRepository implements LevelRepository {

    public final SharedPreferences prefs;

    public PrefsLevelRepository(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }

    @Override
    public final ArrayList buildLevels(LevelMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // There are always 20 levels, indexed 0 to 19 and labelled 1 to 20; the required score
        // runs from 2 to 21.
        ArrayList levels = new ArrayList(20);
        for (int i = 0; i < 20; i++) {
            int requiredScore = i + 2;
            // Ordinal 3 adds 5 while the required score is at most 10 and 7 after; other ordinals
            // add 3 and then 4. For i = 9 the required score is 11, so speed is 16 under ordinal 3
            // and 13 otherwise.
            int speed = switch (mode.ordinal()) {
                case 3 -> requiredScore <= 10 ? i + 5 : i + 7;
                default -> requiredScore <= 10 ? i + 3 : i + 4;
            };

            // Time drops by 2000 per level, from 108000 for ordinal 1 and from 120000 for ordinals
            // 0, 2 and 3. The last level (i = 19) therefore gets 70000 or 82000.
            int time = switch (mode.ordinal()) {
                case 1 -> (int) Math.round(108_000.0 - (i * 2000));
                case 2, 3 -> 120000 - (i * 2000);
                case 0 -> 120000 - (i * 2000);
                default -> throw new NoWhenBranchMatchedException();
            };

            // create and add new level
            levels.add(new Level(i, String.valueOf(i + 1), requiredScore, speed, time));
        }
        return levels;
    }

    @Override
    public final Set<String> getOpenedLevels(LevelMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Set<String> levels = switch (mode.ordinal()) {
            case 1 -> prefs.getStringSet("pref_key_opened_levels_catch",
                    null);
            case 3 -> prefs.getStringSet("pref_key_opened_levels_orbital",
                    null);
            case 2 -> prefs.getStringSet("pref_key_opened_levels_reverse",
                    null);
            case 0 -> {
                var legacyLevels = prefs.getStringSet("pref_key_opened_levels", null);
                if (legacyLevels != null) {
                    // merge the levels saved under the older key with the basic ones
                    var basicLevels = prefs.getStringSet("pref_key_opened_levels_basic", null);
                    Set<String> otherLevels = basicLevels != null ? basicLevels : SetsKt.emptySet();
                    // The LinkedHashSet keeps the legacy entries first and drops duplicates, so a
                    // level stored under both keys appears once.
                    var set = new LinkedHashSet<String>(MapsKt.mapCapacity(legacyLevels.size() + otherLevels.size()));
                    set.addAll(legacyLevels);
                    CollectionsKt.addAll(set, otherLevels);
                    yield set;
                } else
                    yield prefs.getStringSet("pref_key_opened_levels_basic", null);
            }
            default -> throw new NoWhenBranchMatchedException();
        }; // get list of opened levels from pref set

        // Never returns null; a missing key yields SetsKt.emptySet().
        return levels == null ? SetsKt.emptySet() : levels;
    }
}
