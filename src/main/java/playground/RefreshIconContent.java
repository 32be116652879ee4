/*
 * Composable lambda that draws a white refresh icon. It builds the vector on first use and stores
 * it in FilledIcons.refreshIcon, so later calls reuse it. It takes the composer and the changed
 * flags and returns Unit; when the flags allow and the composer is skipping, nothing is drawn
 * again.
 */
package playground;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import app.circle.util.ComposeShims;
import app.circle.util.FilledIcons;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RefreshIconContent extends Lambda implements Function2 {

    /**
     * The single shared instance, with arity 2 for the composer and the flags.
     */
    public static final RefreshIconContent INSTANCE = new RefreshIconContent(2);

    public RefreshIconContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj,Object obj2){

        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Only the bits under mask 11 are tested; a value of 2 with a skipping composer keeps the
        // earlier output.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {

            // The icon is built once and cached
            ImageVector refreshIcon = FilledIcons.refreshIcon;
            // Only the first call, or any call after the field has been set back to null, runs the
            // build below.
            if (refreshIcon == null) {

                ImageVector.Builder builder = ComposeShims.imageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f);

                SolidColor fill = ComposeShims.solidColor(ColorKt.Color(0xFF000000L));

                ArrayList pathNodes = new ArrayList(32);
                pathNodes.add(new PathNode.MoveTo(17.65f, 6.35f));
                pathNodes.add(new PathNode.CurveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f));
                // Relative commands are offsets from the current point: after the curve that ends
                // at (12, 4), this one ends at (12 - 7.99, 4 + 8) = (4.01, 12).
                pathNodes.add(new PathNode.RelativeCurveTo(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f));
                pathNodes.add(new PathNode.RelativeReflectiveCurveTo(3.57f, 8.0f, 7.99f, 8.0f));
                pathNodes.add(new PathNode.RelativeCurveTo(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f));
                // Moves left by 2.08 from the current point and keeps y.
                pathNodes.add(new PathNode.RelativeHorizontalTo(-2.08f));
                pathNodes.add(new PathNode.RelativeCurveTo(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f));
                pathNodes.add(new PathNode.RelativeCurveTo(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f));
                pathNodes.add(new PathNode.RelativeReflectiveCurveTo(2.69f, -6.0f, 6.0f, -6.0f));
                pathNodes.add(new PathNode.RelativeCurveTo(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f));
                // The absolute LineTo and VerticalTo steps fix the arrow head at known coordinates
                // before Close returns to the start at (17.65, 6.35).
                pathNodes.add(new PathNode.LineTo(13.0f, 11.0f));
                pathNodes.add(new PathNode.RelativeHorizontalTo(7.0f));
                pathNodes.add(new PathNode.VerticalTo(4.0f));
                pathNodes.add(new PathNode.RelativeLineTo(-2.35f, 2.35f));
                pathNodes.add(PathNode.Close.INSTANCE);

                ComposeShims.addPath(builder, pathNodes, fill);
                refreshIcon = builder.build();
                FilledIcons.refreshIcon = refreshIcon;

            }

            ComposeShims.Icon(refreshIcon, null, ColorKt.Color(0xFFFFFFFFL), composer, 0);
        }

        return Unit.INSTANCE;
    }
}
