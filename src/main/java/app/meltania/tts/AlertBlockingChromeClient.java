/*
 * Suppresses JavaScript alert() dialogs in a WebView.
 */
package app.meltania.tts;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AlertBlockingChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Cancelling the result and returning true tells the WebView the alert was handled, so no
        // dialog appears and the page's script carries on.
        result.cancel();
        return true;
    }
}
