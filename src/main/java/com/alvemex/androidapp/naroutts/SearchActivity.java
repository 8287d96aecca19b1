/*
 * Hosts an in-app WebView for browsing a reader site and reports the chosen story back to the
 * caller. onCreate must bind the views and handler before onStart loads the top page, whose URL
 * carries the app's version code and a timestamp. The page's script passes each page's URL and
 * HTML to viewSource. viewSource turns them into a StoryLink kept as pendingContent, saves the URL
 * in preferences and posts a UI refresh. finishWithResult returns that link as a result extra. The
 * back key walks WebView history first and only shows a dialog when the history is exhausted.
 */
package com.alvemex.androidapp.naroutts;

import webclient.ActivityWebClient;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.meltania.tts.AlertBlockingChromeClient;
import app.meltania.tts.DialogCancelListener;
import app.meltania.tts.ControlClickListener;
import app.meltania.tts.ControlStateUpdater;
import app.meltania.tts.MessageDialogRunnable;
import app.meltania.tts.StoryLink;

public final class SearchActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public BootstrapButton _addButton;
    public BootstrapButton _backButton;
    public BootstrapButton _closeButton;
    public Handler _handler;
    public ProgressBar _progressBar;
    public TextView _titleText;
    public WebView _webView;
    /**
     * The last page classified by viewSource, or null when that page matched none of the
     * recognised layouts.
     */
    public StoryLink pendingContent;
    /**
     * Taken from the required "ContentUrlList" intent extra; onCreate fails if the extra is
     * missing.
     */
    public ArrayList<String> _contentUrls;
    /**
     * Base address only; buildStartUrl appends the version and time query each time.
     */
    public final String startUrl = "https://docs.example/reader/top_page.html";
    /**
     * A fixed mobile browser identity applied to the WebView, so the site serves its mobile pages
     * whatever the device reports.
     */
    public final String userAgent = "Mozilla/5.0 (Linux; Android 5.0.1; Nexus 5 Build/LRX22C) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/45.0.2454.94 Mobile Safari/537.36";
    /**
     * Preferences file and key under which saveLastPageUrl keeps the most recently viewed URL.
     */
    public final String prefsName = "SearchPrefs";
    public final String lastUrlKey = "LastPageUrl";

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Only a back key press (action 0 is ACTION_DOWN, key code 4 is KEYCODE_BACK) is handled
        // here; key releases and other keys go to the default handling.
        if (keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 4) {
            return super.dispatchKeyEvent(keyEvent);
        }
        WebView webView = this._webView;
        // Both _webView and _handler are set in onCreate, so these throws happen only if a key
        // event arrives before onCreate.
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_webView");
            throw null;
        } else if (webView.canGoBack()) {
            WebView backTarget = this._webView;
            if (backTarget != null) {
                backTarget.goBack();
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_webView");
            throw null;
        } else {
            // With no page left to go back to, the event is still consumed and a dialog is posted,
            // so the back key alone never finishes the activity.
            DialogCancelListener dialogCancelListener = new DialogCancelListener(this, 2);
            Handler handler = this._handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_handler");
                throw null;
            }
            handler.post(new MessageDialogRunnable(this, dialogCancelListener));
            return true;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_search);
        // The layout's theme must provide a support action bar; without one this check throws
        // before the bar can be hidden.
        Intrinsics.checkNotNull(getSupportActionBar());
        getSupportActionBar().hide();
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("ContentUrlList");
        Intrinsics.checkNotNull(stringArrayListExtra);
        this._contentUrls = stringArrayListExtra;
        // A Handler created here is bound to the main thread's looper, so work posted through it
        // runs on the UI thread even when posted from the JavaScript bridge.
        this._handler = new Handler();
        View backView = findViewById(R.id.WebViewBackButton);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        this._backButton = (BootstrapButton) backView;
        View addView = findViewById(R.id.WebViewAddButton);
        Intrinsics.checkNotNullExpressionValue(addView, "findViewById(...)");
        this._addButton = (BootstrapButton) addView;
        View closeView = findViewById(R.id.WebViewCloseButton);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
        this._closeButton = (BootstrapButton) closeView;
        View pageView = findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue(pageView, "findViewById(...)");
        this._webView = (WebView) pageView;
        View titleView = findViewById(R.id.WebViewTitleText);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this._titleText = (TextView) titleView;
        View progressView = findViewById(R.id.WebViewProgressBar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this._progressBar = (ProgressBar) progressView;
        // The menu button is kept only as a local, because only its click listener is needed.
        BootstrapButton menuButton = (BootstrapButton) findViewById(R.id.WebViewMenuButton);
        WebView webView = this._webView;
        if (webView != null) {
            webView.getSettings().setUserAgentString(this.userAgent);
            // One listener class serves all four buttons; the second argument (0 to 3) selects
            // which control it handles.
            menuButton.setOnClickListener(new ControlClickListener(this, 0));
            BootstrapButton backButton = this._backButton;
            if (backButton != null) {
                backButton.setOnClickListener(new ControlClickListener(this, 1));
                BootstrapButton closeButton = this._closeButton;
                if (closeButton != null) {
                    closeButton.setOnClickListener(new ControlClickListener(this, 2));
                    WebView chromeTarget = this._webView;
                    if (chromeTarget != null) {
                        chromeTarget.setWebChromeClient(new AlertBlockingChromeClient());
                        WebView clientTarget = this._webView;
                        if (clientTarget != null) {
                            clientTarget.setWebViewClient(new ActivityWebClient(this, 3));
                            WebView scriptTarget = this._webView;
                            if (scriptTarget != null) {
                                scriptTarget.getSettings().setJavaScriptEnabled(true);
                                WebView bridgeTarget = this._webView;
                                if (bridgeTarget != null) {
                                    // Exposes this activity to page script under the name
                                    // "SearchActivity"; only methods marked @JavascriptInterface,
                                    // here viewSource, can be called from script.
                                    bridgeTarget.addJavascriptInterface(this, "SearchActivity");
                                    WebView settingsTarget = this._webView;
                                    if (settingsTarget != null) {
                                        settingsTarget.getSettings().setSavePassword(false);
                                        BootstrapButton addButton = this._addButton;
                                        if (addButton != null) {
                                            // 4 is View.INVISIBLE, so the add button starts hidden
                                            // but keeps its layout space.
                                            addButton.setVisibility(4);
                                            BootstrapButton addButtonForClick = this._addButton;
                                            if (addButtonForClick != null) {
                                                addButtonForClick.setOnClickListener(new ControlClickListener(this, 3));
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("_addButton");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("_addButton");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("_webView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("_webView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_webView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_webView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_webView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_closeButton");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_backButton");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_webView");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        // Reloading on every start sends the WebView back to the top page, with a fresh timestamp,
        // whenever the activity becomes visible again.
        super.onStart();
        WebView webView = this._webView;
        if (webView != null) {
            webView.loadUrl(buildStartUrl());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_webView");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * When save is true the URL must be non-null and is stored with commit, which writes
     * synchronously; its boolean result is ignored. The UI refresh is posted in every case.
     */
    public final void saveLastPageUrl(String url, boolean save) {
        if (save) {
            Intrinsics.checkNotNull(url);
            SharedPreferences.Editor edit = getSharedPreferences(this.prefsName, 0).edit();
            edit.putString(this.lastUrlKey, url);
            edit.commit();
        }
        Handler handler = this._handler;
        if (handler != null) {
            // Posting through the main-thread handler keeps the control update off the JavaScript
            // bridge thread that calls this through viewSource.
            handler.post(new ControlStateUpdater(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_handler");
            throw null;
        }
    }

    /**
     * Appends the app's version code and the current millisecond time; for example version 12 at
     * time 1234567890123 gives startUrl plus "?versionCode=12&time=1234567890123". The version
     * code stays 0 if the package lookup fails.
     */
    public final String buildStartUrl() {
        PackageManager packageManager = getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Object[] args = {Integer.valueOf(versionCode), Long.valueOf(System.currentTimeMillis())};
        StringBuilder sb = new StringBuilder();
        sb.append(this.startUrl);
        return sb.append(String.format("?versionCode=%d&time=%d", Arrays.copyOf(args, 2))).toString();
    }

    /**
     * Called from page script on a WebView background thread, not the UI thread. Checks run in
     * order: a page with the episode-list div becomes a link to the URL without its query, at
     * episode 1. A page without the novel-body div gives null. A body page with a
     * table-of-contents link is treated as a single episode. Any other body page becomes a link
     * flagged true, at position 1.
     */
    @JavascriptInterface
    public final void viewSource(String url, String src) {
        StoryLink storyLink;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(src, "src");
        int listIndex = StringsKt.indexOf(src, "<div class=\"p-eplist\">", 0, false);
        String str3 = "substring(...)";
        if (listIndex >= 0) {
            storyLink = new StoryLink(false, StringsKt.substringBefore(url, "?", url), 1);
        } else if (StringsKt.indexOf(src, "<div class=\"p-novel__body\">", 0, false) < 0) {
            storyLink = null;
        } else if (StringsKt.indexOf(src, ">目次</a>", 0, false) >= 0) {
            // An episode page: split the URL into the story base and the episode number.
            int slash = StringsKt.lastIndexOf(url, "/", url.length() - 2, false) + 1;
            String substring = url.substring(0, slash);
            Intrinsics.checkNotNullExpressionValue(substring, str3);
            String episode = url.substring(slash, url.length() - 1);
            Intrinsics.checkNotNullExpressionValue(episode, str3);
            // parseInt throws NumberFormatException if that last path segment is not a plain
            // integer.
            storyLink = new StoryLink(false, substring, Integer.parseInt(episode));
        } else {
            // Saving happens for every page, recognised or not, so the stored URL always tracks
            // the latest page.
            storyLink = new StoryLink(true, url, 1);
        }
        this.pendingContent = storyLink;
        saveLastPageUrl(url, true);
    }

    /**
     * Always finishes with RESULT_OK (-1). The "NovelHint" extra is present only when withHint is
     * true and a page was recognised, so the caller must handle an intent without it.
     */
    public final void finishWithResult(boolean withHint) {
        Intent intent = new Intent();
        if (withHint) {
            StoryLink storyLink = this.pendingContent;
            if (storyLink != null) {
                intent.putExtra("NovelHint", storyLink);
            }
        }
        setResult(-1, intent);
        finish();
    }
}
