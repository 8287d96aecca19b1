/*
 * Exercises the home screen's list and buttons over novels written with writeNovel, alongside the
 * sample the app unpacks on a fresh start. Rows are built straight from the list adapter, so
 * titles and icons are read without laying out the list. Some tests set TTSService.nowPlaying,
 * which is shared static state, and reset it to empty at the end so later tests see nothing
 * playing.
 */
package com.alvemex.androidapp.naroutts

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Asks the adapter for a fresh view at every position without recycling, so each row reflects
     * the adapter's current data.
     */
    private fun rows(home: HomeActivity): List<View> {
        val list = home.findViewById<ListView>(R.id.listView)
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun listsNovelsNewestFirstWithThePlayingIcon() {
        // The expected order puts the sample between the two written novels, so its saved time
        // must fall between these two times.
        writeNovel("n0002bb", "新しい作品", 1800000000000)
        writeNovel("n0003cc", "古い作品", 1700000000000)
        TTSService.nowPlaying = "n0003cc"
        val home = Host.launch().get() as HomeActivity
        val rows = rows(home)
        assertEquals(listOf("新しい作品", "雨の駅の朗読", "古い作品"), rows.map { text(it, R.id.title_in_home_list) })
        // Only the row whose code equals nowPlaying gets the play mark; every other row gets the
        // list mark.
        assertEquals(listOf("▤", "▤", "▶"), rows.map { text(it, R.id.playing_icon) })
        TTSService.nowPlaying = ""
    }

    @Test
    fun firstStartUnpacksTheSampleCopiesTheDictionaryAndWelcomes() {
        // A first launch must copy the reading dictionary into rubi_dic, unpack the sample under
        // content and show the welcome dialog.
        val home = Host.launch().get()
        assertTrue(File(home.filesDir, "rubi_dic/default_rubidic.txt").readText().contains("朗読\tろうどく"))
        assertTrue(File(home.filesDir, "content/n0001aa/content_1.txt").isFile)
        assertTrue(shownDialogs().any { it.message().contains("「＋」ボタンから") })
    }

    @Test
    fun versionChangeShowsTheUpgradeNoticeAndAsksForNotifications() {
        // A stored version code makes this launch a version change rather than a first start. The
        // upgrade notice appears, no sample is unpacked, and with notifications off the app asks
        // for POST_NOTIFICATIONS once the user agrees.
        PreferenceManager.getDefaultSharedPreferences(Host.app).edit().putInt("pref_saved_version_code", 99).commit()
        shadowOf(Host.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val home = Host.launch().get()
        assertTrue(shownDialogs().any { it.message() == home.getString(R.string.dialog_msg_upgrade) })
        shownDialogs().first { it.message().contains("通知") }.click(DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertFalse(File(home.filesDir, "content/n0001aa").exists())
    }

    @Test
    fun tappingARowSelectsItAndHidesDeleteAndUpdateForTheNovelBeingRead() {
        writeNovel("n0002bb", "新しい作品", 1800000000000)
        // The sample is marked as playing and sorts second, after the newer novel. Selecting it
        // keeps play visible but hides delete and update, and selecting row 0 brings delete back.
        TTSService.nowPlaying = "n0001aa"
        val home = Host.launch().get() as HomeActivity
        val list = home.findViewById<ListView>(R.id.listView)
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        Host.idle()
        assertEquals(1, home.currentIndex)
        assertEquals(View.VISIBLE, home.thirdButton.visibility)
        assertEquals(View.INVISIBLE, home.fourthButton.visibility)
        assertEquals(View.INVISIBLE, home.fifthButton.visibility)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        Host.idle()
        assertEquals(View.VISIBLE, home.fourthButton.visibility)
        TTSService.nowPlaying = ""
    }

    @Test
    fun playOpensThePlayScreenWithTheNovelsInfoPath() {
        val home = Host.launch().get() as HomeActivity
        // The sample is the only row, so play must start PlayActivity for result under
        // requestPlay, passing the sample's info file path.
        home.thirdButton.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(PlayActivity::class.java.name, started.intent.component!!.className)
        assertEquals(home.requestPlay, started.requestCode)
        assertTrue(started.intent.getStringExtra("ContentInfoPath")!!.endsWith("content/n0001aa/info.txt"))
    }

    @Test
    fun deleteAsksAndThenRemovesTheFolderAndTheRow() {
        val home = Host.launch().get() as HomeActivity
        home.fourthButton.performClick()
        Host.idle()
        val confirm = shownDialogs().last()
        assertEquals("「雨の駅の朗読」を削除しますか？", confirm.message())
        // Back is ignored, so only the dialog's buttons close it; confirming removes the folder
        // and empties the list.
        confirm.onBackPressed()
        assertTrue("back leaves it open", confirm.isShowing)
        confirm.click(DialogInterface.BUTTON_POSITIVE)
        assertFalse(File(home.filesDir, "content/n0001aa").exists())
        assertEquals(0, home.findViewById<ListView>(R.id.listView).adapter.count)
    }

    @Test
    fun fifteenIconTapsTurnTestModeOnAndTheNextTurnsItOff() {
        val home = Host.launch().get() as HomeActivity
        val icon = home.findViewById<View>(R.id.vIcon)
        // After fourteen taps test mode is on. The version text turns grey, the banner manager
        // gets mode 2 with delaySec 15 and intervalSec 30, and the ad interval drops to 0; one
        // more tap turns test mode off.
        repeat(14) { icon.performClick() }
        assertTrue(HomeActivity.isTestMode)
        assertEquals(android.graphics.Color.rgb(200, 200, 200), home.findViewById<TextView>(R.id.appVersion).currentTextColor)
        assertEquals(listOf(2, 15, 30), listOf(home._bannerAdMan.mode, home._bannerAdMan.delaySec, home._bannerAdMan.intervalSec))
        assertEquals(0, ads.AdHolder.interval)
        icon.performClick()
        assertFalse(HomeActivity.isTestMode)
    }
}
