/*
 * Builds three composable lambda wrappers once, during static initialization, around the refresh
 * icon content and the share and back-to-modes button contents, each with a fixed numeric key.
 */
package playground;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PlaygroundComposables {

    public static final ComposableLambdaImpl refreshIconLambda;
    public static final ComposableLambdaImpl shareLambda;
    public static final ComposableLambdaImpl backToModesLambda;

    static {

        refreshIconLambda = new ComposableLambdaImpl(-1058419705,false,RefreshIconContent.INSTANCE);

        shareLambda = new ComposableLambdaImpl(-277069502,false,PlaygroundButtonContent.shareButton);

        backToModesLambda = new ComposableLambdaImpl(-1731394783,false,PlaygroundButtonContent.backToModesButton);
    }

}
