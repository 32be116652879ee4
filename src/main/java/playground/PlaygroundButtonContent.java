/*
 * Composable row content for two playground buttons, chosen by index: 0 shows the share string and
 * any other index shows the back-to-modes string. The typed invoke does the work, and the Object
 * invoke unboxes the Compose arguments and returns Unit. The two shared instances are the ones
 * wrapped by PlaygroundComposables.
 */
package playground;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import app.circle.util.ComposeShims;

import com.ralnevel.circle.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PlaygroundButtonContent extends Lambda implements Function3 {

    public final int index;

    public static final PlaygroundButtonContent shareButton = new PlaygroundButtonContent(0);
    public static final PlaygroundButtonContent backToModesButton = new PlaygroundButtonContent(1);

    public PlaygroundButtonContent(int index) {
        super(3);
        this.index = index;
    }

    public final void invoke(RowScope rowScope, Composer composer, int changed) {

        switch(this.index) {
            case 0:
                // When the masked changed bits equal 16 and the composer is skipping, the previous
                // output is kept and the text is not composed again.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.playground_share, composer, 0), composer, 0);
                return;
            // Every index other than 0 lands here, so a new instance with any other index shows
            // the back-to-modes text.
            default:
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.playground_back_to_modes, composer, 0), composer, 0);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;

        switch(this.index) {
            case 0:
                // The changed flags arrive boxed and are read through Number.intValue.
                invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}
