package registry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A saveable state holder's two maps (the library's SaveableStateHolderImpl is package-private):
 * the holder of each key in the composition, and the saved state of each key out of it.
 */
public final class Registry {
    public final Map<Object, Item> items = new LinkedHashMap<>();
    public final Map<Object, Map<String, List<Object>>> values = new LinkedHashMap<>();
}
