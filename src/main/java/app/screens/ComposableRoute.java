/*
 * Renders one navigation destination per variant inside a NavHost composable block, choosing among
 * the nav screen, mode screen, playground, sub-screen and privacy policy. invoke casts the four
 * raw arguments and hands scope, entry and composer to content; the fourth, an int, is unboxed and
 * dropped. Variants 1 and 2 read a "mode" string from the back-stack entry's arguments and fall
 * back to LevelMode.BASIC; variant 2 also reads an int levelIndex.
 */
package app.screens;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.circle.util.CircleUtilKt;
import app.modes.LevelMode;
import app.util.AppUtils;

public final class ComposableRoute extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object> {
    // Selects which destination this route lambda renders
    public final int variant;
    /**
     * Passed to every screen so it can navigate onward.
     */
    public final NavHostController navController;

    public ComposableRoute(NavHostController navController, int variant) {
        super(4);
        this.variant = variant;
        this.navController = navController;
    }

    /**
     * Variants 0 to 3 each have a branch; any other value, negative or above 3, renders the
     * privacy policy screen.
     */
    public final void content(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // Variant 0 reads no arguments from the entry.
                CircleUtilKt.navScreen(this.navController, null, composer, 8, 2);
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                BaseBundle arguments = entry.getArguments();
                String modeName;
                LevelMode mode;
                // Short-circuit order matters: a missing bundle, or a bundle with no "mode" key,
                // leaves mode at BASIC before valueOf is reached, e.g. a route opened without
                // arguments shows the BASIC mode screen.
                if (arguments == null || (modeName = arguments.getString("mode")) == null
                        || (mode = LevelMode.valueOf(modeName)) == null) {
                    mode = LevelMode.BASIC;
                }
                CircleUtilKt.modeScreen(this.navController, null, mode, composer, 8, 2);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                BaseBundle arguments = entry.getArguments();
                String modeName;
                LevelMode mode;
                if (arguments == null || (modeName = arguments.getString("mode")) == null
                        || (mode = LevelMode.valueOf(modeName)) == null) {
                    mode = LevelMode.BASIC;
                }
                // The bundle is fetched again for the index; with no bundle levelIndex is 0, and
                // Bundle.getInt also yields 0 when the key is absent, so both cases open level 0.
                BaseBundle levelArguments = entry.getArguments();
                int levelIndex = levelArguments != null ? levelArguments.getInt("levelIndex") : 0;
                CircleUtilKt.PlaygroundScreen(this.navController, null, mode, levelIndex, composer, 8, 2);
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                CircleUtilKt.navSubScreen(this.navController, null, composer, 8, 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // PrivacyPolicyScreen takes only the controller, composer and one flag, unlike the
                // CircleUtilKt screens.
                AppUtils.PrivacyPolicyScreen(this.navController, composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                content(scope, entry, composer);
                return unit;
            }
        }
    }
}
