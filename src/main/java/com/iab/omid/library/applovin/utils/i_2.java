package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import e4.d_2;
import e4.e_2;

import f4.o_2;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class i_2 {
    public void a(WebView webView, String str) {
        int ignored = e_2.a;
        if (o_2.d.b()) {
            ((WebViewProviderBoundaryInterface) e_2.c(webView).c).removeWebMessageListener(str);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public void a(WebView webView, String str, Set<String> set, d_2 webMessageCallback) {
        e_2.a(webView, str, set, webMessageCallback);
    }
}
