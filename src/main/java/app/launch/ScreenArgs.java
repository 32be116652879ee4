/*
 * Holds a Context, an item list and a Bundle of extras in public final fields. The constructor
 * takes an ArrayList but stores it as a List.
 */
package app.launch;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ScreenArgs {
    public final Context context;
    public final List items;
    public final Bundle extras;

    public ScreenArgs(Context context, ArrayList items, Bundle extras) {
        this.context = context;
        this.items = items;
        this.extras = extras;
    }
}
