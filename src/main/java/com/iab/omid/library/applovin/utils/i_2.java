package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

import webcompat.WebMessageCallback;
import webcompat.WebViewSupport;
import webfeatures.WebFeature;
import webfeatures.WebViewGlue;

public class i_2 {
    /**
     * Passes straight through. No feature check is made here, unlike in the removal method.
     */
    public void a(WebView webView, String listenerName, Set<String> origins, WebMessageCallback callback) {
        WebViewSupport.addWebMessageListener(webView, listenerName, origins, callback);
    }

    /**
     * Removes the named listener only when the message-listener feature is supported. Otherwise it
     * throws UnsupportedOperationException, so callers must check support first or catch the
     * exception.
     */
    public void a(WebView webView, String listenerName) {
        // Reading the field makes sure the support class is initialised.
        int marker = WebViewSupport.marker;
        WebFeature feature = WebFeature.MESSAGE_LISTENER;
        if (feature.isSupported()) {
            WebViewGlue.factory.createWebView(webView).removeWebMessageListener(listenerName);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
