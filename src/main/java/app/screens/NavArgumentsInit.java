package app.screens;

import callbacks.Callback1;
import checks.Checks;
import core.UnitValue;
import lambdas.ArityLambda;
import navigation.ArgumentBuilder;
import navigation.ArgumentScope;
import navigation.ArgumentType;
import navigation.ArgumentTypes;

/**
 * Three shared instances. variant picks which ArgumentType is written into the argument builder.
 */
public final class NavArgumentsInit extends ArityLambda implements Callback1 {
    public static final NavArgumentsInit stringType;

    public static final NavArgumentsInit intType;

    public static final NavArgumentsInit boolType;
    // Selects which argument type gets assigned
    public final int variant;

    static {
        stringType = new NavArgumentsInit(0);
        intType = new NavArgumentsInit(1);
        boolType = new NavArgumentsInit(2);
    }

    public NavArgumentsInit(int i) {
        super(1);
        this.variant = i;
    }

    /**
     * Variants 0 and 1 both assign standardType, so stringType and intType configure the same
     * type. Only variant 2 or higher assigns alternateType.
     */
    public final void configure(ArgumentScope navArgument) {
        ArgumentType standard = ArgumentTypes.standardType;
        switch (this.variant) {
            case 0: {
                // The scope is checked for null before its builder is touched.
                Checks.checkParameter(navArgument, "$this$navArgument");
                ArgumentBuilder navArgumentBuilder = navArgument.builder;
                navArgumentBuilder.type = standard;
                return;
            }
            case 1: {
                Checks.checkParameter(navArgument, "$this$navArgument");
                ArgumentBuilder navArgumentBuilder = navArgument.builder;
                navArgumentBuilder.type = standard;
                return;
            }
            default: {
                Checks.checkParameter(navArgument, "$this$navArgument");
                ArgumentType type = ArgumentTypes.alternateType;
                ArgumentBuilder navArgumentBuilder = navArgument.builder;
                navArgumentBuilder.type = type;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                configure((ArgumentScope) obj);
                return unit;
            case 1:
                configure((ArgumentScope) obj);
                return unit;
            default:
                configure((ArgumentScope) obj);
                return unit;
        }
    }
}
