/*
 * WebView client for the search screen. A page start posts ControlStateUpdater kind 1 to the
 * screen's handler. A page finish calls saveLastPageUrl and then runs a script that passes the
 * document's URL and full HTML to viewSource on a JavaScript object named SearchActivity, which
 * must be exposed in the WebView.
 */
package webclient;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvemex.androidapp.naroutts.SearchActivity;

import app.meltania.tts.ControlStateUpdater;

/**
 * The search screen's page client (kind 3): the loading view shows while a page loads; when it
 * has loaded, the controls are refreshed and the page's URL and HTML go to the screen's
 * SearchActivity bridge (viewSource).
 */
public final class ActivityWebClient extends WebViewClient {
    public final SearchActivity activity;
    public final int kind;

    public ActivityWebClient(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity._handler.post(new ControlStateUpdater(activity, 1));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.saveLastPageUrl(null, false);
        // location.href is read inside the page, so it is the address of the document actually
        // loaded. The null callback discards the script's result.
        view.evaluateJavascript("SearchActivity.viewSource(location.href, document.documentElement.outerHTML);", null);
    }
}
