package webfeatures;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

/** Stand-in for androidx.webkit's provider glue: the adapter for a WebView hands on to WebViewCompat. */
public final class WebViewGlue {
    public static final WebViewGlue factory = new WebViewGlue();

    public Adapter createWebView(WebView webView) {
        return new Adapter(webView);
    }

    public static final class Adapter {
        private final WebView webView;

        Adapter(WebView webView) {
            this.webView = webView;
        }

        public void removeWebMessageListener(String name) {
            WebViewCompat.removeWebMessageListener(webView, name);
        }
    }
}
