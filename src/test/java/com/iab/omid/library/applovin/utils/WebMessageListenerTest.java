/*
 * Checks that WebMessageListenerHelper refuses both calls on a plain Robolectric WebView. It must
 * throw UnsupportedOperationException when removing a listener named "omid" and when adding one
 * for origin "*" with an empty callback.
 */
package com.iab.omid.library.applovin.utils;

import static org.junit.Assert.assertThrows;

import android.webkit.WebView;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebMessageListenerTest {
    @Test
    public void webViewWithoutTheFeatureRefusesListeners() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebMessageListenerHelper helper = new WebMessageListenerHelper();

        // Removal is tried with no listener ever added and must still fail with the same exception
        // as adding.
        assertThrows(UnsupportedOperationException.class, () -> helper.removeWebMessageListener(webView, "omid"));
        assertThrows(UnsupportedOperationException.class,
                () -> helper.addWebMessageListener(webView, "omid", Collections.singleton("*"), (view, message, origin, isMainFrame, reply) -> { }));
    }
}
