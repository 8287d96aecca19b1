/*
 * Robolectric tests drive the player screen against a three-story novel that is written afresh
 * before each test, with EngineShadow in place of the speech engine so that the spoken text can be
 * read and utterance completion can be triggered. Each test opens the player through Host and
 * reaches the bound reading service through ttsService. It then acts through the screen's views,
 * the service's navigate calls, media-session key dispatch, audio focus and broadcasts. Finally it
 * checks the playback state, the content manager's story and sentence indices, and the texts the
 * views and the notification show. Actions whose effects come later are followed by Host.idle()
 * before their results are checked.
 */
package com.alvemex.androidapp.naroutts

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import app.meltania.tts.ContentInfo
import app.meltania.tts.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineShadow::class])
class PlayTest {
    /**
     * Rewritten in setUp for every test. Its id "n0005ee" comes back as TTSService.nowPlaying and
     * in the author line "作者n0005ee".
     */
    private lateinit var novel: ContentInfo

    @Before
    fun setUp() {
        Host.installSpeechEngine()
        // Three stories give the 1/3 to 3/3 counter that the tests check.
        novel = writeNovel("n0005ee", "星の本", 1800000000000, stories = 3)
    }

    /**
     * Returns the activity controller, so tests that must pause, stop and destroy the player keep
     * it rather than only the activity.
     */
    private fun open() = Host.openPlayer(novel.infoFilePath())

    /**
     * Reads the text of notification id 1; the safe-call chain gives null when no notification
     * with that id has been posted.
     */
    private fun notificationText(): String? =
        shadowOf(Host.app.getSystemService(NotificationManager::class.java)).getNotification(1)?.extras?.getString(Notification.EXTRA_TEXT)

    @Test
    fun opensTheNovelAndShowsItsFirstSentence() {
        val play = open().get()
        // The info view holds the title, a line break, then the author.
        assertEquals("星の本\n作者n0005ee", play._contentInfoView.text.toString())
        assertEquals("第1話", play.statusText.text.toString())
        assertEquals("1/3", play.durationText.text.toString())
        // The speech text begins with the story heading on its own line, followed by the first
        // sentence.
        assertTrue(play._speechTextView.text.startsWith("第1話\nこれは星の本の第1話の本文で"))
        // The bar's maximum equals the length of story 1's text, so its progress is a character
        // offset into the story.
        assertEquals(storyText("星の本", 1).length, play._contentPosBar.max)
        assertEquals(View.VISIBLE, play.controlsLayout.visibility)
        assertEquals(60, play._bannerAdMan.intervalSec)
        assertTrue(play.findViewById<android.widget.FrameLayout>(R.id.adViewContainer).getChildAt(0) is ads.BannerView)
    }

    @Test
    fun actionButtonReadsFromTheCurrentSentenceAndStops() {
        val play = open().get()
        // The first click starts reading, and the second click on the same button stops it.
        play.actionButton.performClick()
        Host.idle()
        val service = play.ttsService!!
        assertEquals(PlaybackState.Playing, service.playbackState)
        // Exactly one utterance is queued, and it equals what contentManager.applyDictionaries()
        // gives for the current position.
        assertEquals(listOf(service.contentManager.applyDictionaries()), EngineShadow.current().spoken)
        assertEquals("n0005ee", TTSService.nowPlaying)
        assertEquals("「星の本」を再生中", notificationText())
        assertEquals("❚❚", play.actionButton.text.toString())
        play.actionButton.performClick()
        Host.idle()
        assertEquals(PlaybackState.Stopped, service.playbackState)
        // nowPlaying holds the novel id only while reading and falls back to the empty string on
        // stop.
        assertEquals("", TTSService.nowPlaying)
        assertEquals("「星の本」を停止中", notificationText())
        assertEquals("▶", play.actionButton.text.toString())
    }

    @Test
    fun buttonsStepSentencesAndStoriesAsTheyAreLabelled() {
        val play = open().get()
        val dictionary = play.ttsService!!.contentManager
        // The buttons are looked up by their visible labels rather than by id, so a swapped label
        // or action fails the test.
        val byLabel = listOf(R.id.buttonPrev2, R.id.buttonPrev1, R.id.buttonNext1, R.id.buttonNext2)
            .associateBy { play.findViewById<android.widget.TextView>(it).text.toString() }
        fun press(label: String) {
            play.findViewById<View>(byLabel.getValue(label)).performClick()
            Host.idle()
        }
        press("次の文")
        assertEquals(1, dictionary.currentIndex)
        press("前の文")
        assertEquals(0, dictionary.currentIndex)
        press("次の話")
        // Moving to the next story resets the sentence index to 0.
        assertEquals(listOf(1, 0), listOf(dictionary.currentNovel.storyIndex, dictionary.currentIndex))
        assertEquals("2/3", play.durationText.text.toString())
        press("前の話")
        assertEquals(0, dictionary.currentNovel.storyIndex)
        press("次の話")
        press("次の話")
        // After two more next-story presses the story index is 2. With minStoryIndex raised to 1,
        // FIRST_STORY lands on story 1, not 0.
        dictionary.currentNovel.minStoryIndex = 1
        // The second argument is a story index for INDEX_STORY; the other actions in these tests
        // pass -1.
        play.ttsService!!.navigate(app.meltania.tts.NavigationAction.FIRST_STORY, -1)
        assertEquals(1, dictionary.currentNovel.storyIndex)
    }

    @Test
    fun storyPickerAndTitleTapWork() {
        val play = open().get()
        // Tapping the counter opens the story picker dialog.
        play.durationText.performClick()
        Host.idle()
        val picker = shownDialogs().last() as androidx.appcompat.app.AlertDialog
        // The row view may not be laid out under Robolectric, so the list itself stands in as the
        // clicked view. Position 2 picks the third story.
        picker.listView.performItemClick(picker.listView.getChildAt(2) ?: picker.listView, 2, 2)
        picker.click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(2, play.ttsService!!.contentManager.currentNovel.storyIndex)
        assertEquals("3/3", play.durationText.text.toString())
        // Tapping the title shows the title and author in a dialog.
        play._contentInfoView.performClick()
        Host.idle()
        assertEquals("タイトル：\n星の本\n\n作者：\n作者n0005ee", shownDialogs().last().message())
    }

    @Test
    fun seekBarMovesToTheSentenceUnderTheThumbAndResumesOnlyIfPlaying() {
        val play = open().get()
        val bar = play._contentPosBar
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = 110
        // Offset 110 of story 1's text falls in sentence index 2. The seek takes effect on stop of
        // tracking, and reading stays stopped because it was not playing.
        listener.onProgressChanged(bar, 110, true)
        listener.onStopTrackingTouch(bar)
        Host.idle()
        val service = play.ttsService!!
        assertEquals(2, service.contentManager.currentIndex)
        assertEquals(PlaybackState.Stopped, service.playbackState)
        // Reading is started first, so the second drag exercises the resume path: offset 60 lands
        // in sentence 1 and playback continues.
        play.actionButton.performClick()
        listener.onStartTrackingTouch(bar)
        listener.onProgressChanged(bar, 60, true)
        listener.onStopTrackingTouch(bar)
        Host.idle()
        assertEquals(1, service.contentManager.currentIndex)
        assertEquals(PlaybackState.Playing, service.playbackState)
    }

    @Test
    fun readingRunsOnToTheEndThenChimesAndStops() {
        val play = open().get()
        val service = play.ttsService!!
        // Jumps to the last story, so finishing its sentences ends the whole novel.
        service.navigate(app.meltania.tts.NavigationAction.INDEX_STORY, 2)
        play.actionButton.performClick()
        Host.idle()
        val engine = EngineShadow.current()
        // Each finishUtterance completes the sentence being read, and the service moves on. After
        // the third one the last story is done, the closing message is spoken and reading stops.
        engine.finishUtterance()
        assertEquals(1, service.contentManager.currentIndex)
        engine.finishUtterance()
        engine.finishUtterance()
        assertEquals("最後まで朗読しました。", engine.spoken.last())
        assertEquals(PlaybackState.Stopped, service.playbackState)
        // The end of the novel is also marked by the alarm sound played through the service's
        // SoundPool.
        assertTrue(shadowOf(service.soundPool).wasResourcePlayed(R.raw.alarm))
    }

    @Test
    fun positionIsKeptAndBackReturnsToHome() {
        val controller = open()
        val play = controller.get()
        val service = play.ttsService!!
        service.navigate(app.meltania.tts.NavigationAction.NEXT_STORY, -1)
        service.navigate(app.meltania.tts.NavigationAction.NEXT_SENTENCE, -1)
        // Play then stop, which has the service write the current position into the novel's info
        // file.
        play.actionButton.performClick()
        play.actionButton.performClick()
        Host.idle()
        val saved = ContentInfo.load(novel.infoFilePath())!!
        // curPos is saved as the character offset of sentence 1 (sentenceOffsets[1]), not as the
        // sentence index.
        assertEquals(listOf(1, service.contentManager.sentenceOffsets[1]), listOf(saved.storyIndex, saved.curPos))
        play.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(Activity.RESULT_OK, shadowOf(play).resultCode)
        // The first player goes through its full teardown, so the reopened one starts from what
        // was saved.
        controller.pause().stop().destroy()

        val again = open().get()
        // Reopening restores story 1 and sentence 1 from that saved offset.
        assertEquals(listOf(1, 1), again.ttsService!!.contentManager.run { listOf(currentNovel.storyIndex, currentIndex) })
    }

    @Test
    fun mediaButtonsFocusAndUnpluggedHeadphonesControlReading() {
        val play = open().get()
        val service = play.ttsService!!
        // The system hands a media button to the active session's callback.
        val session = service.mediaSession!!.session.mediaSession as android.media.session.MediaSession
        assertTrue(session.isActive)
        // The media key is sent as if from the system UI package, the caller the session sees for
        // hardware and headset keys.
        val system = android.media.session.MediaSessionManager.RemoteUserInfo("com.android.systemui", 1, 1000)
        fun mediaKey(code: Int) {
            val intent = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, code))
            // dispatchMediaButton is not public API, so it is reached by reflection.
            ReflectionHelpers.callInstanceMethod<Any>(session, "dispatchMediaButton",
                ClassParameter.from(system.javaClass, system), ClassParameter.from(Intent::class.java, intent))
            Host.idle()
        }
        // Play-pause from stopped starts reading.
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertEquals(PlaybackState.Playing, service.playbackState)
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(1, service.contentManager.currentNovel.storyIndex)

        // Takes the listener of the service's latest audio focus request.
        val focus = shadowOf(Host.app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        // A transient loss pauses reading, and regaining focus resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(PlaybackState.Paused, service.playbackState)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(PlaybackState.Playing, service.playbackState)

        // The becoming-noisy broadcast, sent when headphones are unplugged, stops reading rather
        // than pausing it.
        Host.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        Host.idle()
        assertEquals(PlaybackState.Stopped, service.playbackState)

        // With timeReport on, a play and pause pair ends with the current time being spoken, e.g.
        // "現在、9時5分です".
        service.timeReport = true
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(EngineShadow.current().spoken.last().matches(Regex("現在、\\d+時\\d+分です")))
    }

    @Test
    fun withoutAUsableEngineTheErrorDialogLeadsToTheEnginesStorePage() {
        // The service is bound and the activity built directly, which leaves the engine's
        // connection result to the test.
        Host.bindTTSService()
        val play = org.robolectric.Robolectric.buildActivity(PlayActivity::class.java,
            Intent(Host.app, PlayActivity::class.java).putExtra("ContentInfoPath", novel.infoFilePath())).setup().get()
        // Advances main-looper time by 1600 ms before the engine reports.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        // The engine reports ERROR twice before the error dialog is checked.
        Host.engineConnects(android.speech.tts.TextToSpeech.ERROR)
        Host.engineConnects(android.speech.tts.TextToSpeech.ERROR)
        val error = shownDialogs().last()
        assertTrue(error.message().startsWith("読み上げエンジンの呼び出しに失敗しました。"))
        error.click(DialogInterface.BUTTON_POSITIVE)
        // The positive button opens storeUrl.
        assertEquals(play.storeUrl, shadowOf(play).nextStartedActivity.dataString)
    }
}
