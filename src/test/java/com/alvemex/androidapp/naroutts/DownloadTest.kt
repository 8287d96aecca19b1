/*
 * Drives the home screen's add, update and stop flows against a NovelSite server that is created
 * before each test and stopped after it. Each test either hands back a StoryLink as the search
 * screen's result or presses a home button. It then polls with until while the main looper runs,
 * and finally reads what was saved through ContentInfo files under the app's files directory.
 * Every flow depends on Host.launch having bound the download service before the activity starts.
 */
package com.alvemex.androidapp.naroutts

import android.content.DialogInterface
import android.content.Intent
import android.widget.ListView
import app.meltania.tts.ContentInfo
import app.meltania.tts.DownloadState
import app.meltania.tts.StoryLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.NovelSite
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * Recreated by startSite before every test, so no test sees pages or state left by another.
     */
    private lateinit var site: NovelSite

    @Before
    fun startSite() {
        site = NovelSite(0)
    }

    @After
    fun stopSite() = site.stop()

    /**
     * Checks the condition first, so one that is already true returns without idling. Otherwise it
     * drains the main looper and sleeps 50 ms between checks, which lets posted results and
     * dialogs appear, and it fails with the given label once 20 seconds have passed.
     */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Host.idle()
            Thread.sleep(50)
        }
    }

    /** The search screen hands the home screen a link, as onActivityResult does. */
    private fun returnFromSearch(hint: StoryLink): HomeActivity {
        val controller = Host.launch()
        val home = controller.get() as HomeActivity
        // The first button starts the search screen for a result, and its recorded start supplies
        // the intent that receiveResult must answer.
        home.firstButton.performClick()
        val search = shadowOf(home).nextStartedActivityForResult
        // Pausing before the result and resuming after it puts the home screen through the
        // lifecycle it sees when returning from another activity.
        controller.pause()
        shadowOf(home).receiveResult(search.intent, android.app.Activity.RESULT_OK, Intent().putExtra("NovelHint", hint))
        controller.resume()
        return home
    }

    /**
     * The result is nullable, so each test's !! fails at once when nothing was saved for the code.
     */
    private fun held(code: String) = ContentInfo.load(Host.app.filesDir.absolutePath + "/content/$code/info.txt")

    @Test
    fun addsASerialNovelFromItsLinkAndDownloadsFromTheChosenEpisode() {
        val url = site.baseUrl() + "n1000aa/"
        // The last StoryLink value, 2, shows up as ?p=2 in the cached index page. After
        // confirming, four stories are fetched, so the first of the five entries stays None and
        // minStoryIndex is 1.
        val home = returnFromSearch(StoryLink(false, url, 2))
        until("the start-episode dialog") { shownDialogs().last().message() == "どの話から読み込みますか？" }
        val dialog = shownDialogs().last()
        assertNull(home.pendingDialog)
        assertTrue(File(Host.app.filesDir, "content/n1000aa/indexPageSrcCache.json").readText().contains("?p=2"))
        dialog.click(DialogInterface.BUTTON_POSITIVE)
        until("the download result") { shownDialogs().last().message().startsWith("4つのストーリー") }
        val info = held("n1000aa")!!
        assertEquals("灯台守と七つの星", info.title)
        assertEquals(1, info.minStoryIndex)
        assertEquals(listOf(DownloadState.None, DownloadState.Downloaded, DownloadState.Downloaded, DownloadState.Downloaded, DownloadState.Downloaded), info.storyList.map { it.state })
        // The expected file keeps the ruby marks, double quotes and ampersand literally, so the
        // saved body holds no markup escapes.
        assertEquals("星の地図\n\n　星の地図の始まり。灯台守と七つの星の第3話です。\n　空には｜星《ほし》が光っていた。\n　\"灯り\"を消さないで & 待っていて。\n",
            File(info.contentFilePath(2)).readText())
        // Two rows are expected: the sample unpacked at first start and the novel just added.
        until("the list") { home.findViewById<ListView>(R.id.listView).adapter.count == 2 }
    }

    @Test
    fun addsAShortStoryDirectly() {
        // A StoryLink starting with true skips the start-episode dialog, and the novel is saved
        // with storyType 1 and a single file at index 0.
        val home = returnFromSearch(StoryLink(true, site.baseUrl() + "n2000bb/", 1))
        // Let the download thread end while the main thread waits.
        Thread.getAllStackTraces().keys.filter { it.name.startsWith("Thread-") }.forEach { it.join(20000) }
        // The size is read after the worker threads end but before the looper runs, so it still
        // holds only the sample; the new row comes only from work posted to the main thread.
        assertEquals("the list changes on the main thread only", 1, home.novels.size)
        until("the result") { shownDialogs().last().message().startsWith("1つのストーリー") }
        val info = held("n2000bb")!!
        assertEquals(1, info.storyType)
        assertEquals("n2000bb", info.code)
        assertTrue(File(info.contentFilePath(0)).readText().startsWith("雪の日の手紙\n\n"))
        until("the list") { home.findViewById<ListView>(R.id.listView).adapter.count == 2 }
    }

    @Test
    fun updateDownloadsOnlyTheNewEpisodesAndKeepsThePlace() {
        val home = Host.launch().get() as HomeActivity
        val sample = held("n0001aa")!!
        // Points the sample at the local server and records a reading place of story 1, position
        // 12, so the test can check that an update keeps both.
        sample.url = site.baseUrl() + "n0001aa/"
        sample.storyIndex = 1
        sample.curPos = 12
        sample.save()
        // Rereads the saved info so the list row carries the changed url before the update button
        // is pressed.
        home.loadNovels()
        Host.idle()
        home.fifthButton.performClick()
        // One new story is expected, which grows the list to three, while the first story's file
        // still holds its old text.
        until("the result") { shownDialogs().last().message().startsWith("1つのストーリー") }
        val info = held("n0001aa")!!
        assertEquals(3, info.storyList.size)
        assertEquals(listOf(1, 12), listOf(info.storyIndex, info.curPos))
        assertTrue(File(info.contentFilePath(2)).readText().startsWith("第三話　終着駅\n"))
        assertTrue(File(info.contentFilePath(0)).readText().contains("雨の降る駅"))
    }

    @Test
    fun stopEndsTheRunAndKeepsWhatWasSaved() {
        val home = returnFromSearch(StoryLink(false, site.baseUrl() + "n1000aa/", 1))
        until("the start-episode dialog") { shownDialogs().last().message() == "どの話から読み込みますか？" }
        shownDialogs().last().click(DialogInterface.BUTTON_POSITIVE)
        // Waits for the first story's progress line; the status text and the notification title
        // must both carry the novel's title during the run.
        until("the first story") { home.statusText.text.startsWith("ダウンロード中 (1/5)") }
        assertEquals("ダウンロード中 (1/5)\n灯台守と七つの星\n灯台の朝", home.statusText.text.toString())
        val notification = shadowOf(Host.app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
        assertEquals("ダウンロード中: 灯台守と七つの星", notification.extras.getString(android.app.Notification.EXTRA_TITLE))
        // Pressing this button mid-download must end the run, and the test then waits for the
        // dialog whose title reports that the run stopped.
        home.findViewById<android.view.View>(R.id.showFilesButton).performClick()
        until("the result") { shownDialogs().last().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text == "ダウンロード中断" }
        val saved = held("n1000aa")!!.storyList
        // How many stories were written before the stop depends on timing, so one or two are
        // accepted, but each kept entry must be marked Downloaded.
        assertTrue(saved.size in 1..2 && saved.all { it.state == DownloadState.Downloaded })
    }

    @Test
    fun aSiteThatCannotBeReachedEndsInAnErrorAndNothingIsListed() {
        // The server does not serve this code, so the index error dialog appears, the list keeps
        // only the sample row, and no folder is left behind.
        val home = returnFromSearch(StoryLink(false, site.baseUrl() + "n9999zz/", 1))
        until("the error") { shownDialogs().last().message() == "目次を取得できませんでした。" }
        assertEquals(1, home.findViewById<ListView>(R.id.listView).adapter.count)
        assertTrue(!File(Host.app.filesDir, "content/n9999zz").exists())
    }
}
