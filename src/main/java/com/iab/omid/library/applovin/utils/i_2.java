package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.Set;

public class i_2 {
    public void a(WebView webView, String str) {
        if (WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            WebViewCompat.removeWebMessageListener(webView, str);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public void a(WebView webView, String str, Set<String> set, WebViewCompat.WebMessageListener webMessageCallback) {
        WebViewCompat.addWebMessageListener(webView, str, set, webMessageCallback);
    }
}
