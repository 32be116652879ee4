package app.screens;

import android.os.BaseBundle;

import callbacks.Callback4;
import checks.Checks;
import app.circle.util.CircleUtilKt;
import core.UnitValue;
import lambdas.ArityLambda;
import app.modes.LevelMode;
import navigation.RouteController;
import navigation.RouteEntry;
import runtime.ComposeContext;
import transitions.TransitionScope;
import app.util.AppUtils;

/**
 * One class serves five destinations, chosen by variant. invoke casts the four raw arguments and
 * hands them to content.
 */
public final class ComposableRoute extends ArityLambda implements Callback4 {
    // Selects which destination this route lambda renders
    public final int variant;
    public final RouteController navController;

    public ComposableRoute(RouteController navController, int variant) {
        super(4);
        this.variant = variant;
        this.navController = navController;
    }

    /**
     * Every branch checks that scope and entry are non-null before it renders. Any variant outside
     * 0 to 3 renders the root screen.
     */
    public final void content(TransitionScope scope, RouteEntry entry, ComposeContext composer) {
        switch (this.variant) {
            case 0:
                Checks.checkParameter(scope, "$this$composable");
                Checks.checkParameter(entry, "it");
                CircleUtilKt.navScreen(this.navController, null, composer, 8, 2);
                return;
            case 1: {
                Checks.checkParameter(scope, "$this$composable");
                Checks.checkParameter(entry, "it");
                BaseBundle arguments = entry.arguments();
                String modeName;
                LevelMode mode;
                // A missing argument bundle or a missing "mode" string falls back to
                // LevelMode.BASIC.
                if (arguments == null || (modeName = arguments.getString("mode")) == null
                        || (mode = LevelMode.valueOf(modeName)) == null) {
                    mode = LevelMode.BASIC;
                }
                CircleUtilKt.modeScreen(this.navController, null, mode, composer, 8, 2);
                return;
            }
            case 2: {
                Checks.checkParameter(scope, "$this$composable");
                Checks.checkParameter(entry, "it");
                BaseBundle arguments = entry.arguments();
                String modeName;
                LevelMode mode;
                if (arguments == null || (modeName = arguments.getString("mode")) == null
                        || (mode = LevelMode.valueOf(modeName)) == null) {
                    mode = LevelMode.BASIC;
                }
                // The bundle is read a second time for the level. With no bundle the index is 0,
                // and BaseBundle.getInt also returns 0 for a missing key.
                BaseBundle levelArguments = entry.arguments();
                int levelIndex = levelArguments != null ? levelArguments.getInt("levelIndex") : 0;
                CircleUtilKt.levelScreen(this.navController, null, mode, levelIndex, composer, 8, 2);
                return;
            }
            case 3:
                Checks.checkParameter(scope, "$this$composable");
                Checks.checkParameter(entry, "it");
                CircleUtilKt.navSubScreen(this.navController, null, composer, 8, 2);
                return;
            default:
                Checks.checkParameter(scope, "$this$composable");
                Checks.checkParameter(entry, "it");
                AppUtils.navRootScreen(this.navController, composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        UnitValue unit = UnitValue.INSTANCE;
        // Every branch does the same casts. obj4 must be a Number, but its value is dropped. Only
        // content looks at variant.
        switch (this.variant) {
            case 0: {
                TransitionScope scope = (TransitionScope) obj;
                RouteEntry entry = (RouteEntry) obj2;
                ComposeContext composer = (ComposeContext) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            case 1: {
                TransitionScope scope = (TransitionScope) obj;
                RouteEntry entry = (RouteEntry) obj2;
                ComposeContext composer = (ComposeContext) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            case 2: {
                TransitionScope scope = (TransitionScope) obj;
                RouteEntry entry = (RouteEntry) obj2;
                ComposeContext composer = (ComposeContext) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            case 3: {
                TransitionScope scope = (TransitionScope) obj;
                RouteEntry entry = (RouteEntry) obj2;
                ComposeContext composer = (ComposeContext) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            default: {
                TransitionScope scope = (TransitionScope) obj;
                RouteEntry entry = (RouteEntry) obj2;
                ComposeContext composer = (ComposeContext) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
        }
    }
}
