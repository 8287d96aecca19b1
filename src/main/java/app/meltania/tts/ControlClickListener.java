/*
 * Click handler for the search screen's controls, where the mode fixed at construction picks the
 * action: reload the start page, go back in the WebView, or finish the activity with a false or
 * true result.
 */
package app.meltania.tts;

import android.view.View;
import android.webkit.WebView;

import com.alvemex.androidapp.naroutts.SearchActivity;

public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public ControlClickListener(SearchActivity searchActivity, int mode) {
        this.mode = mode;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (mode) {
            case 0: {
                WebView webView = searchActivity._webView;
                webView.loadUrl(searchActivity.buildStartUrl());
                return;
            }
            case 1: {
                WebView webView = searchActivity._webView;
                webView.goBack();
                return;
            }
            // Mode 2 finishes with false. Mode 3 or any other unlisted mode falls to the default
            // and finishes with true.
            case 2: {
                searchActivity.finishWithResult(false);
                return;
            }
            default: {
                searchActivity.finishWithResult(true);
                return;
            }
        }
    }
}
