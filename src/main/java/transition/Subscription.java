package transition;

import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

import registry.Item;
import registry.Registry;

/**
 * What LambdaBody's kinds 1, 9 and 15 undo when their effect leaves the composition (the library's
 * own are compiler-made classes); the constructor used picks the cleanup.
 */
public final class Subscription implements DisposableEffectResult {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    /** AnimatedContent: the state leaves the visible contents and the target size map. */
    public Subscription(SnapshotStateList contents, Object state, AnimatedContentTransitionScopeImpl scope) {
        this(0, contents, state, scope);
    }

    /** SaveableStateHolder: the key's state is saved, then its holder dropped. */
    public Subscription(Item holder, Registry registry, Object key) {
        this(1, holder, registry, key);
    }

    /** DialogHost: the dialog's transition completes and the entry leaves the dialogs to dispose. */
    public Subscription(DialogNavigator navigator, NavBackStackEntry entry, SnapshotStateList dialogs) {
        this(2, navigator, entry, dialogs);
    }

    private Subscription(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                ((SnapshotStateList) first).remove(second);
                ((AnimatedContentTransitionScopeImpl) third).getTargetSizeMap$animation_release().remove(second);
                return;
            case 1:
                ((Item) first).saveTo(((Registry) second).values);
                ((Registry) second).items.remove(third);
                return;
            default:
                ((DialogNavigator) first).onTransitionComplete$navigation_compose_release((NavBackStackEntry) second);
                ((SnapshotStateList) third).remove(second);
        }
    }
}
