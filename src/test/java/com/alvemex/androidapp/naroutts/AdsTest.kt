/*
 * Robolectric tests of the ad flow, driven through the home screen. They cover startup
 * initialisation and front-screen tracking, banner refresh tied to the screen's lifecycle, the ad
 * gap set by a banner click and counted down by result dialogs, and interstitials gated by install
 * age, by the gap and by story number during downloads. Time moves only by idling the main looper
 * and by backdating the install time.
 */
package com.alvemex.androidapp.naroutts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import ads.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private val day = 86400000L

    @Test
    fun theAppStartsWithAdsInitialisedAndTracksTheScreenInFront() {
        val home = Host.launch().get()
        assertTrue(adclient.AdsSettingManager.getInstance().initialized)
        assertEquals(0.5f, (adclient.AdsSettingManager.getInstance().service as adclient.AppService).volume)
        // Follows from ActivityTracker: the resumed home screen is recorded as current.
        assertSame(home, (home.application as MyApplication).currentActivity)
    }

    @Test
    fun theHomeBannerRefreshesAtTheRemoteIntervalUntilTheScreenStops() {
        val controller = Host.launch()
        val home = controller.get() as HomeActivity
        val banner = home._adFrame.getChildAt(0) as BannerView
        val loads = banner.loadCount
        // Idling the main looper for 61 seconds must bring exactly one more banner load.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(loads + 1, banner.loadCount)
        // After pause and stop, another 61 seconds adds no load, so the refresh schedule ends with
        // the screen.
        controller.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(loads + 1, banner.loadCount)
    }

    @Test
    fun aBannerClickHidesAdsForARandomGapThatResultDialogsCountDown() {
        // Backdated four days, so the install-age condition that the interstitial test probes is
        // already met.
        Host.installedAt(System.currentTimeMillis() - 4 * day)
        val home = Host.launch().get() as HomeActivity
        (home._adFrame.getChildAt(0) as View).performClick()
        Host.idle()
        assertTrue(home.randomAdGap in 3..5)
        assertEquals(View.GONE, home._adFrame.visibility)
        // repeat reads randomAdGap once, so a gap of 4 shows and confirms four result dialogs.
        // Each confirmation counts the gap down until it reaches 0 and the banner frame shows
        // again.
        repeat(home.randomAdGap) {
            home.downloadListener.showDownloadResult(app.meltania.tts.TaskStatus.SUCCEED, "t", "", 1, 1)
            Host.idle()
            shownDialogs().last().click(DialogInterface.BUTTON_POSITIVE)
        }
        assertEquals(0, home.randomAdGap)
        assertEquals(View.VISIBLE, home._adFrame.visibility)
    }

    @Test
    fun theInterstitialAfterPlayingShowsOnlyOnceThreeDaysHavePassed() {
        // At one day old, a RESULT_OK from the play screen shows no new dialog.
        Host.installedAt(System.currentTimeMillis() - day)
        val home = Host.launch().get() as HomeActivity
        home.thirdButton.performClick()
        val play = shadowOf(home).nextStartedActivityForResult
        val dialogs = shownDialogs().size
        // The same started intent is reused for all three results.
        shadowOf(home).receiveResult(play.intent, Activity.RESULT_OK, Intent())
        Host.idle()
        assertEquals(dialogs, shownDialogs().size)

        // At four days old but with a gap of 3 still pending, nothing shows either; only at gap 0
        // does the interstitial dialog appear.
        Host.installedAt(System.currentTimeMillis() - 4 * day)
        home.randomAdGap = 3
        shadowOf(home).receiveResult(play.intent, Activity.RESULT_OK, Intent())
        Host.idle()
        assertEquals(dialogs, shownDialogs().size)
        home.randomAdGap = 0
        shadowOf(home).receiveResult(play.intent, Activity.RESULT_OK, Intent())
        Host.idle()
        assertTrue(shownDialogs().last().hasText("広告 (interstitial-after-play)"))
    }

    @Test
    fun duringADownloadTheInterstitialShowsAtTheNthStoryOnly() {
        Host.installedAt(System.currentTimeMillis() - 4 * day)
        val home = Host.launch().get() as HomeActivity
        val dialogs = shownDialogs().size
        // Story 4 of 9 shows nothing and story 5 of 9 shows the interstitial; only these two
        // numbers are probed.
        home.downloadListener.showDownloadResult(app.meltania.tts.TaskStatus.PROGRESS, "t", "s", 4, 9)
        Host.idle()
        assertEquals(dialogs, shownDialogs().size)
        home.downloadListener.showDownloadResult(app.meltania.tts.TaskStatus.PROGRESS, "t", "s", 5, 9)
        Host.idle()
        assertTrue(shownDialogs().last().hasText("広告 (interstitial-after-search)"))
    }

    @Test
    fun aRemoteValueBlocksSearchWithItsReason() {
        val home = Host.launch().get() as HomeActivity
        // Keys are used exactly as the remote config defines them, and the reason text becomes the
        // dialog message.
        serveRemoteConfig(home._remoteConfig, mapOf("meltania_server_available" to "false", "meltania_server_unavailable_reson" to "メンテナンス中です。"))
        home.firstButton.performClick()
        Host.idle()
        assertEquals("メンテナンス中です。", shownDialogs().last().message())
        // A blocked search starts no activity for result.
        assertEquals(null, shadowOf(home).nextStartedActivityForResult)
    }
}
