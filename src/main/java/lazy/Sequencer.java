package lazy;

import java.util.ArrayList;
import java.util.List;

/** A pinned lazy item's pins: one entry per active pin; release drops one. */
public final class Sequencer {
    public final List<Object> items = new ArrayList<>();

    public void release() {
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
        }
    }
}
