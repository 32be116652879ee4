package links;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the paywall's policy link: opens the subscription policy page (in a browser). The int is
 * an unused id.
 */
public final class OpenLinkAction extends Lambda implements Function0 {
    public static final String POLICY_URL = "https://docs.example/subscription-policy";

    public final UriHandler uriHandler;

    public OpenLinkAction(UriHandler uriHandler, int id) {
        super(0);
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        uriHandler.openUri(POLICY_URL);
        return Unit.INSTANCE;
    }
}
