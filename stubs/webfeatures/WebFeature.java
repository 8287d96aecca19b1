package webfeatures;

import androidx.webkit.WebViewFeature;

/** Stand-in for androidx.webkit's feature checks: isSupported hands on to WebViewFeature. */
public enum WebFeature {
    MESSAGE_LISTENER(WebViewFeature.WEB_MESSAGE_LISTENER);

    public final String name;

    WebFeature(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return WebViewFeature.isFeatureSupported(name);
    }
}
