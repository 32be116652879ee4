package registry;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import java.util.List;
import java.util.Map;

/** One key's saveable state registry, restored from its saved state and saved back on dispose. */
public final class Item {
    public final Object key;
    public final SaveableStateRegistry registry;

    public Item(Object key, Map<String, List<Object>> restored) {
        this.key = key;
        this.registry = SaveableStateRegistryKt.SaveableStateRegistry(restored, value -> true);
    }

    /** Writes the registry's state under the key; an empty state removes the key instead. */
    public void saveTo(Map<Object, Map<String, List<Object>>> map) {
        Map<String, List<Object>> saved = registry.performSave();
        if (saved.isEmpty()) {
            map.remove(key);
        } else {
            map.put(key, saved);
        }
    }
}
