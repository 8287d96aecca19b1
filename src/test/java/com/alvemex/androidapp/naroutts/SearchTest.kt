/*
 * Robolectric tests for the in-app browser that picks a novel to add. Pages are never really
 * fetched: load() replays the WebViewClient callbacks, then hands the HTML to viewSource as the
 * injected script would. The tests check how each URL and page body is sorted into pendingContent,
 * the add button and the title text. The activity starts with one library URL in ContentUrlList,
 * so pages of a novel already held can be recognised. Its result, RESULT_OK plus an optional
 * NovelHint StoryLink, is read back through the activity's shadow.
 */
package com.alvemex.androidapp.naroutts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import app.meltania.tts.StoryLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Passed in as already in the library, so its pages must be reported as added.
     */
    private val held = "http://localhost:8765/n0001aa/"

    private fun open(): SearchActivity {
        val intent = Intent(Host.app, SearchActivity::class.java).putStringArrayListExtra("ContentUrlList", arrayListOf(held))
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Lets the activity issue its start-page load before the test looks at it.
        Host.idle()
        return search
    }

    /** What the WebView does around a page load; under Robolectric the page runs no script. */
    private fun load(search: SearchActivity, url: String, html: String) {
        val client = shadowOf(search._webView).webViewClient
        client.onPageStarted(search._webView, url, null)
        Host.idle()
        // The progress bar shows from page start until the source arrives.
        assertEquals(View.VISIBLE, search._progressBar.visibility)
        client.onPageFinished(search._webView, url)
        // onPageFinished injects a script calling SearchActivity.viewSource, and the test then
        // makes that call itself with the given HTML.
        assertTrue(shadowOf(search._webView).lastEvaluatedJavascript.contains("SearchActivity.viewSource("))
        search.viewSource(url, html)
        Host.idle()
        assertEquals(View.INVISIBLE, search._progressBar.visibility)
    }

    @Test
    fun opensTheStartPageWithoutAnActionBar() {
        val search = open()
        // The start page is requested with versionCode and time query parameters.
        assertTrue(shadowOf(search._webView).lastLoadedUrl.startsWith(search.startUrl + "?versionCode=1&time="))
        assertFalse(search.supportActionBar!!.isShowing)
        search.findViewById<View>(R.id.WebViewMenuButton).performClick()
        assertTrue(shadowOf(search._webView).lastLoadedUrl.startsWith(search.startUrl))
        val alert = android.webkit.JsResult { }
        // JavaScript alerts are handled: the callback returns true and cancels the result.
        assertTrue(shadowOf(search._webView).webChromeClient.onJsAlert(search._webView, search.startUrl, "!", alert))
        assertTrue(shadowOf(alert).wasCancelled())
    }

    @Test
    fun recognisesIndexEpisodeAndShortStoryPages() {
        val search = open()
        // An index page: the query "?p=2" is dropped, leaving the novel's root URL, and adding is
        // offered.
        load(search, "http://localhost:8765/n1000aa/?p=2", "<div class=\"p-eplist\"></div>")
        assertEquals("http://localhost:8765/n1000aa/", search.pendingContent.url)
        assertEquals(View.VISIBLE, search._addButton.visibility)

        // An episode body linking to its index gives root URL "/n1000aa/", position 3, not
        // downloaded.
        load(search, "http://localhost:8765/n1000aa/3/", "<div class=\"p-novel__body\"><a href=\"/n1000aa/\">目次</a></div>")
        assertEquals(listOf("http://localhost:8765/n1000aa/", "3", "false"),
            search.pendingContent.run { listOf(url, position.toString(), downloaded.toString()) })

        // A body with no index link counts as a short story and is marked downloaded.
        load(search, "http://localhost:8765/n2000bb/", "<div class=\"p-novel__body\"></div>")
        assertTrue(search.pendingContent.downloaded)

        // A page of the held novel shows the already-added message and hides the add button.
        load(search, held + "2/", "<div class=\"p-novel__body\"><a href=\"/n0001aa/\">目次</a></div>")
        assertEquals("ライブラリに追加済みです。", search._titleText.text.toString())
        assertEquals(View.INVISIBLE, search._addButton.visibility)

        // A page outside the novel site clears pendingContent and shows the prompt again.
        load(search, "https://docs.example/reader/top_page.html", "<html></html>")
        assertNull(search.pendingContent)
        assertEquals("追加したい作品のページを\n開いてください。", search._titleText.text.toString())
    }

    @Test
    fun addReturnsTheLinkAsTheHint() {
        val search = open()
        load(search, "http://localhost:8765/n2000bb/", "<div class=\"p-novel__body\"></div>")
        // Adding returns RESULT_OK with the page's StoryLink as NovelHint and finishes the
        // activity.
        search._addButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val hint = shadowOf(search).resultIntent.getSerializableExtra("NovelHint") as StoryLink
        assertEquals("http://localhost:8765/n2000bb/", hint.url)
        assertTrue(search.isFinishing)
    }

    @Test
    fun backOnTheFirstPageAsksThenLeavesWithoutALink() {
        val search = open()
        // also() loads a page before visibility is read, so the back button stays gone even after
        // one load on the first page.
        assertEquals(View.GONE, search._backButton.also { load(search, "https://docs.example/", "") }.visibility)
        // Back on the first page asks for confirmation instead of leaving.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        Host.idle()
        assertFalse(search.isFinishing)
        shownDialogs().last().click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(search.isFinishing)
        // Leaving this way returns no NovelHint.
        assertNull(shadowOf(search).resultIntent.getSerializableExtra("NovelHint"))
    }

    @Test
    fun closingSearchShowsTheHomeScreensInterstitialOnceItsGateOpens() {
        val home = Host.launch().get() as HomeActivity
        home.firstButton.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().get()
        search._closeButton.performClick()
        val dialogs = shownDialogs().size
        // The first result arrives while the interstitial gate is closed, so no dialog is added.
        shadowOf(home).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Host.idle()
        assertEquals(dialogs, shownDialogs().size)
        // isTestMode is static, so it is turned back off right after the second result to keep it
        // from leaking into other tests.
        HomeActivity.isTestMode = true
        shadowOf(home).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Host.idle()
        HomeActivity.isTestMode = false
        assertTrue(shownDialogs().last().hasText("広告 (interstitial-after-search)"))
    }
}
