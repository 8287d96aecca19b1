/*
 * Thin wrappers over WebViewCompat's web message listener API. Adding a listener passes the name,
 * allowed origins and callback straight through. Removing one first checks that
 * WEB_MESSAGE_LISTENER is supported and throws UnsupportedOperationException when it is not.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

public class i_2 {
    public void a(WebView webView, String listenerName, Set<String> origins, WebViewCompat.WebMessageListener callback) {
        WebViewCompat.addWebMessageListener(webView, listenerName, origins, callback);
    }

    public void a(WebView webView, String listenerName) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            WebViewCompat.removeWebMessageListener(webView, listenerName);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
