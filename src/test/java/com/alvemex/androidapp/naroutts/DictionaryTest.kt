/*
 * Robolectric tests of the reading dictionaries, with the speech engine shadowed by EngineShadow
 * so spoken text can be checked. They cover adding a reading through the play screen's entry
 * dialog and its live preview, refusing empty or unchanged entries, and ruby markup. They also
 * cover editing the user dictionary from the reading list while reading continues, and loading
 * dictionary files that hold comments and malformed lines. Each test starts from a fresh two-story
 * novel, n0005ee.
 */
package com.alvemex.androidapp.naroutts

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RadioButton
import app.meltania.tts.ContentInfo
import app.meltania.tts.PlaybackState
import app.meltania.tts.RubiDictionary
import app.meltania.tts.SelectionSyncEditText
import app.meltania.tts.StorageLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineShadow::class])
class DictionaryTest {
    private lateinit var novel: ContentInfo

    @Before
    fun setUp() {
        Host.installSpeechEngine()
        novel = writeNovel("n0005ee", "星の本", 1800000000000, stories = 2)
    }

    /**
     * Opens the entry dialog through the fav button; idling lets it appear before the last shown
     * dialog is taken.
     */
    private fun openEntryDialog(play: PlayActivity): android.app.Dialog {
        play.findViewById<View>(R.id.favButton).performClick()
        Host.idle()
        return shownDialogs().last()
    }

    @Test
    fun addingAReadingStoresItAndTheNextUtteranceUsesIt() {
        val play = Host.openPlayer(novel.infoFilePath()).get()
        val service = play.ttsService!!
        play.actionButton.performClick()
        val entry = openEntryDialog(play)
        // Reading started by the action button has stopped once the entry dialog opens.
        assertEquals(PlaybackState.Stopped, service.playbackState)
        val preview = entry.view<FrameLayout>(R.id.preview_frame).getChildAt(0) as SelectionSyncEditText
        // The preview holds the same text as the play screen's speech view.
        assertEquals(play._speechTextView.text.toString(), preview.text.toString())
        val start = preview.text!!.indexOf("少女")
        // Selecting the word in the preview copies it into the find field.
        preview.setSelection(start, start + 2)
        assertEquals("少女", entry.view<EditText>(R.id.find).text.toString())
        entry.view<EditText>(R.id.replace).setText("おとめ")

        val engine = EngineShadow.current()
        // build speaks the text with the new reading, pause silences the engine, and play then
        // speaks the original wording again.
        entry.view<View>(R.id.build).performClick()
        assertTrue(engine.spoken.last().contains("おとめが古い本"))
        entry.view<View>(R.id.pause).performClick()
        assertFalse(service.tts!!.isSpeaking)
        entry.view<View>(R.id.play).performClick()
        assertTrue(engine.spoken.last().contains("少女が古い本"))

        entry.view<RadioButton>(R.id.userType).isChecked = true
        // OK stores the pair in the novel's own dictionary, both in memory and as a tab-separated
        // line in content/n0005ee/rubidic.txt.
        entry.click(DialogInterface.BUTTON_POSITIVE)
        assertEquals("おとめ", service.contentManager.getDictionary(StorageLocation.Content)["少女"])
        assertTrue(File(Host.app.filesDir, "content/n0005ee/rubidic.txt").readText().contains("少女\tおとめ\n"))
        // The next reading already uses the new entry.
        play.actionButton.performClick()
        assertTrue(engine.spoken.last().contains("おとめが古い本"))
    }

    @Test
    fun anEmptyWordOrAnUnchangedReadingStoresNothing() {
        val play = Host.openPlayer(novel.infoFilePath()).get()
        val dictionary = play.ttsService!!.contentManager.getDictionary(StorageLocation.User)
        // OK with both fields empty stores nothing, and a reading equal to its word stores nothing
        // either.
        openEntryDialog(play).click(DialogInterface.BUTTON_POSITIVE)
        val entry = openEntryDialog(play)
        entry.view<EditText>(R.id.find).setText("少女")
        entry.view<EditText>(R.id.replace).setText("少女")
        entry.click(DialogInterface.BUTTON_POSITIVE)
        assertTrue(dictionary.isEmpty())
    }

    @Test
    fun rubyIsReadInKatakanaAndShownInParentheses() {
        // Ruby is written as ｜base《reading》.
        File(novel.contentFilePath(0)).writeText("第1話\n\n　空に｜星《ほし》が光り、｜頁《ページ》をめくる音だけが、静かな駅の待合室にいつまでも響いていました。\n")
        val play = Host.openPlayer(novel.infoFilePath()).get()
        val dictionary = play.ttsService!!.contentManager
        // applyDictionaries gives the reading in katakana: ほし becomes ホシ, ページ stays as it is, and
        // the markers and base text are removed.
        assertEquals("第1話\n\n　空にホシが光り、ページをめくる音だけが、静かな駅の待合室にいつまでも響いていました。\n", dictionary.applyDictionaries())
        // The screen instead shows the base followed by its reading in full-width parentheses.
        assertTrue(play._speechTextView.text.contains("空に星（ほし）が光り"))
    }

    @Test
    fun theReadingListEditsTheDictionaryAndReadingGoesOn() {
        Host.launch()
        val play = Host.openPlayer(novel.infoFilePath()).get()
        val service = play.ttsService!!
        // Two user entries are saved before reading starts.
        service.contentManager.getDictionary(StorageLocation.User).apply { put("少女", "おとめ"); put("本", "ほん") }
        service.contentManager.saveDictionary(StorageLocation.User)
        play.actionButton.performClick()
        val entry = openEntryDialog(play)
        // The entry dialog's neutral button opens the reading list.
        entry.click(DialogInterface.BUTTON_NEUTRAL)
        val list = shownDialogs().last()
        val rows = list.view<ListView>(R.id.dialog_play_storyselector_listview)
        assertEquals("読み一覧", list.view<android.widget.TextView>(R.id.dialog_play_storyselector_title_view).text.toString())
        assertEquals(2, rows.adapter.count)
        val row = rows.adapter.getView(0, null, rows)
        // Row 0 is 少女, the two-character word ahead of the one-character 本, with its reading
        // beside it.
        assertEquals(listOf("少女", "おとめ"), listOf(R.id.title_in_drawer, R.id.subtitle_in_drawer).map { row.findViewById<android.widget.TextView>(it).text.toString() })
        rows.performItemClick(row, 0, 0)
        // The list drops the row at once; OK then asks whether to apply the edit.
        list.view<View>(R.id.dialog_play_storyselector_deletebtn).performClick()
        assertEquals(1, rows.adapter.count)
        list.click(DialogInterface.BUTTON_POSITIVE)
        val ask = shownDialogs().last()
        assertEquals("読み辞書に編集を反映しますか？", (ask.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)).text.toString())
        ask.click(DialogInterface.BUTTON_POSITIVE)
        // After confirming, only 本 remains, and the user file is rewritten with its header comment
        // line first.
        assertEquals(mapOf("本" to "ほん"), service.contentManager.getDictionary(StorageLocation.User).toMap())
        assertEquals("# ユーザールビ辞書\n本\tほん\n", File(Host.app.filesDir, "rubi_dic/user_rubidic.txt").readText())
        // Reading is playing again after the edit.
        assertEquals(PlaybackState.Playing, service.playbackState)
    }

    @Test
    fun dictionariesLoadSkippingCommentsAndShortLines() {
        Host.launch()
        // The user file holds a comment, one valid pair and a line with no tab, which is skipped.
        File(Host.app.filesDir, "rubi_dic/user_rubidic.txt").writeText("# コメント\n駅\tえき\n一語だけ\n")
        // The novel's file has spaces around the reading, and they are trimmed on load.
        File(Host.app.filesDir, "content/n0005ee/rubidic.txt").writeText("# ルビ辞書\n灯\t ともしび \n")
        val dictionary = RubiDictionary(Host.app)
        // The internal dictionary comes with entries of its own, such as 朗読.
        assertEquals("ろうどく", dictionary.getDictionary(StorageLocation.Internal)["朗読"])
        assertEquals(mapOf("駅" to "えき"), dictionary.getDictionary(StorageLocation.User).toMap())
        assertTrue(dictionary.loadStory(novel, Charsets.UTF_8))
        assertEquals(mapOf("灯" to "ともしび"), dictionary.getDictionary(StorageLocation.Content).toMap())
        // Loading a novel that has no dictionary file still succeeds and leaves the content
        // dictionary empty, so the previous novel's entries do not carry over.
        assertTrue(dictionary.loadStory(writeNovel("n0006ff", "月の本", 1800000000001), Charsets.UTF_8))
        assertEquals(emptyMap<String, String>(), dictionary.getDictionary(StorageLocation.Content).toMap())
    }
}
