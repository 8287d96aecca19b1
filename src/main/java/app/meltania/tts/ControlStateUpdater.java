/*
 * Runnable that updates the search screen's views. Mode 0 refreshes the add button, the message
 * text, the progress bar and the back button, and any other mode only shows the progress bar.
 * Because it changes views, it must run on the UI thread.
 */
package app.meltania.tts;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvemex.androidapp.naroutts.SearchActivity;

import java.util.ArrayList;

public final class ControlStateUpdater implements Runnable {
    public final int mode;
    public final SearchActivity activity;

    public ControlStateUpdater(SearchActivity searchActivity, int mode) {
        this.mode = mode;
        this.activity = searchActivity;
    }

    @Override
    public final void run() {
        SearchActivity searchActivity = this.activity;
        switch (mode) {
            case 0: {
                // With no pending work, the add button is hidden and the text asks the user to
                // open the page of the work they want to add.
                StoryLink currentLink = searchActivity.pendingContent;
                if (currentLink != null) {
                    ArrayList contentUrlList = searchActivity._contentUrls;
                    // If the pending work is already in the library, the button stays hidden and
                    // the text says it has been added. Otherwise the button shows and the text is
                    // cleared.
                    if (contentUrlList.contains(currentLink.url)) {
                        View view = searchActivity._addButton;
                        // 4 is View.INVISIBLE, which hides the button but keeps its layout space;
                        // 0 is View.VISIBLE.
                        view.setVisibility(4);
                        TextView textView = searchActivity._titleText;
                        textView.setText("ライブラリに追加済みです。");
                    } else {
                        View view = searchActivity._addButton;
                        view.setVisibility(0);
                        TextView textView = searchActivity._titleText;
                        textView.setText("");
                    }
                } else {
                    View view = searchActivity._addButton;
                    view.setVisibility(4);
                    TextView textView = searchActivity._titleText;
                    textView.setText("追加したい作品のページを\n開いてください。");
                }
                View view = searchActivity._progressBar;
                view.setVisibility(4);
                View backButton = searchActivity._backButton;
                WebView webView = searchActivity._webView;
                // 8 is View.GONE, so the back button takes no space when the WebView has no
                // history to go back to.
                backButton.setVisibility(!webView.canGoBack() ? 8 : 0);
                return;
            }
            default: {
                View view = searchActivity._progressBar;
                view.setVisibility(0);
                return;
            }
        }
    }
}
