/*
 * Robolectric tests for the player's reading and display settings dialogs. They run with two
 * installed voices and EngineShadow as the engine. openMenu reaches a dialog by pressing the
 * player's back button, which opens a popup menu, and picking the row with the given title. Tests
 * move controls and check three things. Previews show at once. OK keeps values: they are checked
 * in the service, in the SpeakSetting preferences after the service is destroyed, and in a
 * reopened player. Cancel puts back the engine that was in use.
 */
package com.alvemex.androidapp.naroutts

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import app.meltania.tts.ContentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineShadow::class])
class SettingsTest {
    private lateinit var novel: ContentInfo

    @Before
    fun setUp() {
        // Two voices give the voice spinner two entries.
        Host.installSpeechEngine(listOf("ja-jp-x-standard-local", "ja-jp-x-second-local"))
        novel = writeNovel("n0005ee", "星の本", 1800000000000, stories = 3)
    }

    private fun openMenu(play: PlayActivity, title: String): android.app.Dialog {
        // In the player, this button opens the settings popup menu rather than leaving.
        play.findViewById<View>(R.id.backButton).performClick()
        popupMenuList().clickRow(title)
        return shownDialogs().last()
    }

    @Test
    fun speechSettingsShowTheCurrentValuesAndOkKeepsThem() {
        val play = Host.openPlayer(novel.infoFilePath()).get()
        val service = play.ttsService!!
        val settings = openMenu(play, "読み上げ設定")
        // The banner is hidden while a settings dialog is open and shown again after OK.
        assertEquals(View.INVISIBLE, play.findViewById<View>(R.id.adViewContainer).visibility)
        assertEquals("1.0", settings.view<TextView>(R.id.speedText).text.toString())
        assertEquals(service.getEngineLabel(), settings.view<TextView>(R.id.fieldEngLabel).text.toString())
        assertEquals(2, settings.view<Spinner>(R.id.voiceSpinner).adapter.count)

        val speed = settings.view<SeekBar>(R.id.speedSeek)
        // speedToProgress maps a rate to a bar position, and the speed text follows at once, here
        // "2.0".
        speed.progress = play.speedToProgress(2.0f)
        assertEquals("2.0", settings.view<TextView>(R.id.speedText).text.toString())
        settings.view<View>(R.id.btnDefPitch).performClick()
        assertEquals("1.0", settings.view<TextView>(R.id.pitchText).text.toString())
        // Reset-all speaks the string resource the test names by id and puts the service's rate
        // back to 1.0 right away.
        settings.view<View>(R.id.btnResetAll).performClick()
        assertEquals(play.getString(2131886243), EngineShadow.current().spoken.last())
        assertEquals(1.0f, service.speechRate)
        settings.view<CheckBox>(R.id.fieldReport).isChecked = true
        val voices = settings.view<Spinner>(R.id.voiceSpinner)
        // Picks whichever voice is not current, so the test holds whichever voice the service
        // starts with.
        val other = if (service.engineSettings.voice == "ja-jp-x-second-local") "ja-jp-x-standard-local" else "ja-jp-x-second-local"
        // Spinner items contain the voice name among other text, so they are matched with
        // contains.
        voices.setSelection((0 until voices.adapter.count).first { (voices.adapter.getItem(it) as String).contains(other) })
        Host.idle()
        // A voice choice reaches the service when selected, before OK.
        assertEquals(other, service.engineSettings.voice)

        settings.click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.adViewContainer).visibility)
        // After OK the rate is 2.0 again even though reset-all had set 1.0 in the service.
        assertEquals(2.0f, service.speechRate, 0.01f)
        assertTrue(service.timeReport)
        // The preferences are read only after onDestroy, by which point the settings must have
        // been written.
        service.onDestroy()
        val prefs = Host.app.getSharedPreferences("SpeakSetting", Context.MODE_PRIVATE)
        assertEquals(2.0f, prefs.getFloat("speedRate", 0f), 0.01f)
        assertEquals(other, prefs.getString("voiceName", ""))
    }

    @Test
    fun manualLinkOpensTheManualPage() {
        val play = Host.openPlayer(novel.infoFilePath()).get()
        // The player-action field opens manualUrl.
        openMenu(play, "読み上げ設定").view<View>(R.id.fieldPlayerAction).performClick()
        assertEquals(play.manualUrl, shadowOf(play).nextStartedActivity.dataString)
    }

    @Test
    fun engineChoiceReinitialisesAndCancelPutsBackTheEngineInUse() {
        val other = "com.example.othertts"
        Host.installSpeechEngine(engines = listOf(other))
        val play = Host.openPlayer(novel.infoFilePath()).get()
        val service = play.ttsService!!
        val settings = openMenu(play, "読み上げ設定")
        settings.view<View>(R.id.btnEngSet).performClick()
        Host.idle()
        val engines = shownDialogs().last() as androidx.appcompat.app.AlertDialog
        // The list position is taken from the engine list, so the test does not rely on engine
        // order.
        val position = service.tts!!.engines.indexOfFirst { it.name == other }
        engines.listView.performItemClick(engines.listView, position, position.toLong())
        engines.click(DialogInterface.BUTTON_POSITIVE)
        // engineSelection changes as soon as the choice is made, but engineSettings.engine changes
        // only once the new engine reports its connection.
        assertEquals(other, service.engineSelection.engineName)
        Host.engineConnects()
        assertEquals(other, service.engineSettings.engine)
        assertEquals(service.getEngineLabel(), settings.view<TextView>(R.id.fieldEngLabel).text.toString())

        // Cancel selects Host.ENGINE again, which again takes effect in engineSettings only after
        // the connection.
        settings.click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(Host.ENGINE, service.engineSelection.engineName)
        Host.engineConnects()
        assertEquals(Host.ENGINE, service.engineSettings.engine)
    }

    @Test
    fun displaySettingsPreviewApplyAndKeepTheTextSize() {
        val controller = Host.openPlayer(novel.infoFilePath())
        val play = controller.get()
        val display = openMenu(play, "表示設定")
        val bar = display.view<SeekBar>(R.id.fontSizeBar)
        bar.progress = play.textSizeToProgress(20f)
        // textSize is in pixels, so dividing by scaledDensity gives sp: the preview shows 20 sp
        // before OK.
        assertEquals(20f, display.view<TextView>(R.id.dummyText).textSize / play.resources.displayMetrics.scaledDensity, 0.1f)
        display.view<View>(R.id.btnFontReset).performClick()
        // The font reset puts the size back to 15.
        assertEquals("15.0", display.view<TextView>(R.id.fontSizeText).text.toString())
        bar.progress = play.textSizeToProgress(25f)
        display.click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(25f, play._speechTextView.textSize / play.resources.displayMetrics.scaledDensity, 0.1f)
        controller.pause().stop().destroy()

        // A player reopened after full teardown keeps 25 sp.
        val again = Host.openPlayer(novel.infoFilePath()).get()
        assertEquals(25f, again.textSize, 0.1f)
    }
}
