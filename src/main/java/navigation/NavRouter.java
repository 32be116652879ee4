package navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;

/** A navigator whose state LambdaBody's kind 14 reads (Navigator.getState() is protected). */
public abstract class NavRouter<D extends NavDestination> extends Navigator<D> {
    public final NavigatorState state() {
        return getState();
    }
}
