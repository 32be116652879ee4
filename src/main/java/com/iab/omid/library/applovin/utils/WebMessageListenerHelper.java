/*
 * Thin wrapper over WebViewCompat's web message listener calls, so they can be made through an
 * instance.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.Set;

public class WebMessageListenerHelper {
    public void removeWebMessageListener(WebView webView, String jsObjectName) {
        // Removal runs only when the installed WebView supports message listeners; otherwise it
        // throws UnsupportedOperationException without touching the WebView.
        if (WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            WebViewCompat.removeWebMessageListener(webView, jsObjectName);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public void addWebMessageListener(WebView webView, String jsObjectName, Set<String> allowedOriginRules, WebViewCompat.WebMessageListener webMessageCallback) {
        // Adding goes straight to WebViewCompat, with no feature check here.
        WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules, webMessageCallback);
    }
}
