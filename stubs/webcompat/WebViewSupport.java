package webcompat;

import android.webkit.WebView;

import java.util.Set;

import androidx.webkit.WebViewCompat;

/** Stand-in for androidx.webkit's WebViewCompat: addWebMessageListener hands on to it. */
public final class WebViewSupport {
    public static final int marker = 0;

    public static void addWebMessageListener(WebView webView, String name, Set<String> origins, WebMessageCallback callback) {
        WebViewCompat.addWebMessageListener(webView, name, origins, callback);
    }
}
