/*
 * Builder blocks for navigation route arguments, each setting the NavType of one argument. invoke
 * casts its single argument to NavArgumentBuilder and hands it to configure, where variant selects
 * string or int.
 */
package app.screens;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Three shared instances. variant picks which NavType is written into the argument builder.
 */
public final class NavArgumentsInit extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Mode argument of one route; configured as a string.
     */
    public static final NavArgumentsInit lobbyMode;

    public static final NavArgumentsInit playgroundMode;

    /**
     * Level index argument; configured as an int.
     */
    public static final NavArgumentsInit playgroundLevelIndex;
    // Selects which argument type gets assigned
    public final int variant;

    static {
        lobbyMode = new NavArgumentsInit(0);
        playgroundMode = new NavArgumentsInit(1);
        playgroundLevelIndex = new NavArgumentsInit(2);
    }

    public NavArgumentsInit(int variant) {
        super(1);
        this.variant = variant;
    }

    /**
     * Variants 0 and 1 both assign the string type, so lobbyMode and playgroundMode configure the
     * same type. Only variant 2 or higher assigns the int type.
     */
    public final void configure(NavArgumentBuilder navArgument) {
        // Fetched before the switch but used only by variants 0 and 1.
        NavType standard = NavType.StringType;
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(standard);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(standard);
                return;
            }
            default: {
                // Runs for variant 2 and for any other value outside 0 and 1.
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.IntType);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                configure((NavArgumentBuilder) obj);
                return unit;
            case 1:
                configure((NavArgumentBuilder) obj);
                return unit;
            default:
                configure((NavArgumentBuilder) obj);
                return unit;
        }
    }
}
