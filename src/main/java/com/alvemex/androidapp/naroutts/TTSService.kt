/*
 * Runs a background text-to-speech reading service that speaks the current novel's text through
 * the platform TextToSpeech engine, moves through sentences and stories, and keeps a notification,
 * a media session and the bound activity in step. Control enters through the binder, media buttons
 * and audio-focus callbacks, which call play, pause, resume, stopPlayback and navigate. These all
 * change playbackState and the shared nowPlaying text, then speak the text that contentManager
 * returns after applying dictionaries. Engine setup is asynchronous: initTts must run first, and
 * onInit then picks an engine and a Japanese voice, falling back to other installed engines and
 * voices. Settings are read from preferences in onCreate and written back in onDestroy.
 */
package com.alvemex.androidapp.naroutts

import settings.EngineSelection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.SoundPool
import android.media.session.MediaSession
import android.os.Handler
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.support.v4.media.session.l_2
import android.support.v4.media.session.n_2
import android.util.Log


import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import java.util.stream.Collectors

import androidx.core.app.NotificationCompat

import app.meltania.tts.MediaButtonHandler
import app.meltania.tts.MenuActionHandler
import app.meltania.tts.BooleanCallback
import app.meltania.tts.NavigationAction
import app.meltania.tts.ContentInfo
import app.meltania.tts.PlaybackState
import app.meltania.tts.RubiDictionary
import app.meltania.tts.SpeechProgressListener
import app.meltania.tts.SpeechProgressUpdater
import app.meltania.tts.StatusFlags
import app.meltania.tts.TTSBinder
import app.meltania.tts.AudioFocusListener
import app.meltania.tts.PlaybackTask
import app.meltania.tts.EngineVoice
import app.meltania.tts.NoisyAudioReceiver

/**
 * 再生サービス
 */
class TTSService : Service(), TextToSpeech.OnInitListener {

    /**
     * Preference file and keys: onCreate reads them into speechRate, pitch, timeReport and
     * engineSelection, and onDestroy writes them back.
     */
    val prefsName = "SpeakSetting"
    val engineNameKey = "engineName"
    val speedRateKey = "speedRate"
    val pitchRateKey = "pitchRate"
    val timeReportKey = "timeReport"
    val voiceNameKey = "voiceName"

    lateinit var contentManager: RubiDictionary

    lateinit var handler: Handler
    lateinit var soundPool: SoundPool

    /**
     * Sound ids stay -1 until onCreate loads them into soundPool; endSoundId is played before the
     * spoken time in stopPlayback.
     */
    @JvmField var startSoundId: Int = -1
    var endSoundId: Int = -1
    @JvmField val notificationId: Int = 1
    val channelId: String = "MyNotifyChId_Reading"
    val noisyFilter: IntentFilter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")
    val noisyReceiver: NoisyAudioReceiver = NoisyAudioReceiver(this)
    /**
     * Guards receiverRegistered, so the noisy-audio receiver is registered at most once and
     * unregistered only while registered; unregistering a receiver that is not registered throws.
     */
    val receiverLock: ReentrantLock = ReentrantLock()
    val focusListener: AudioManager.OnAudioFocusChangeListener = AudioFocusListener(this)

    @JvmField var mediaSession: n_2? = null

    @JvmField var pitch: Float = 1.0F
    @JvmField var speechRate: Float = 1.0F

    val binder: TTSBinder = TTSBinder(this)
    /**
     * Reset by initTts and filled in by onInit: loaded is set on success and failed is set once
     * every fallback is used up.
     */
    @JvmField var initStatus: StatusFlags = StatusFlags()
    /**
     * Holds the engine and voice actually in use, while engineSelection holds the requested ones.
     * onDestroy saves this pair, so the next start asks for what last worked.
     */
    @JvmField var engineSettings: EngineVoice = EngineVoice()

    @JvmField var defaultSettings: EngineVoice = EngineVoice()
    @JvmField var engineSelection: EngineSelection = EngineSelection()

    /**
     * When set, the next stopPlayback clears it and, if timeReport is on, plays the end sound and
     * speaks the current time.
     */
    @JvmField var announceTime: Boolean = false
    @JvmField var timeReport: Boolean = false
    @JvmField var currentContent: String = ""
    var receiverRegistered: Boolean = false
    /**
     * Link to the attached activity; while it is null, updateUi and refreshPlayback do nothing.
     */
    @JvmField var playbackBridge: MenuActionHandler? = null
    @JvmField var playbackState: PlaybackState = PlaybackState.Stopped
    @JvmField var tts: TextToSpeech? = null
    @JvmField var initCallback: BooleanCallback? = null

    fun currentContent(): ContentInfo? = contentManager.currentNovel

    /**
     * The caller must ensure contentManager.currentNovel is non-null, because both the text and
     * the intent use it with !!; updateNotification checks this before calling.
     */
    fun buildNotification(): Notification {
        val status = if (playbackState == PlaybackState.Playing) "再生中" else "停止中"
        val notiText = String.format("「%s」を%s", contentManager.currentNovel!!.title, status)

        val builder = NotificationCompat.Builder(this, channelId)
            .apply {
                setSmallIcon(R.drawable.qr_example3_edited)
                setContentTitle(status)
                setContentText(notiText)
                setAutoCancel(false)
            }

        // CLEAR_TOP with SINGLE_TOP reuses an existing PlayActivity instead of stacking a new one,
        // and the extra tells it which content info file to open.
        val intent = Intent(this, PlayActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("ContentInfoPath", contentManager.currentNovel!!.infoFilePath())
        }

        // FLAG_CANCEL_CURRENT drops any earlier pending intent, so tapping the notification always
        // carries the current novel's path.
        builder.setContentIntent(PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))

        // 通知をスワイプで消せないようにする
        return builder.build().apply { flags = Notification.FLAG_NO_CLEAR }
    }

    /**
     * Looks up the installed engine whose package name equals engineSettings.engine and returns
     * its label, or the raw package name if no engine matches.
     */
    fun getEngineLabel(): String {
        return tts!!.getEngines().stream()
            .filter { engine -> engine.name == engineSettings.engine }
            .findFirst()
            .map { engine -> engine.label }
            .orElse(engineSettings.engine)
    }

    /**
     * Keeps voices whose locale language is one of several spellings of Japanese; the second
     * filter only logs whether each voice needs the network and keeps every voice. The names come
     * back sorted.
     */
    fun getJapaneseVoiceNames(): Array<String> {
        val list = tts!!.voices.stream()
            .filter { voice ->
                val language = voice.locale.language
                language == Locale("ja").getLanguage() || language == "jpn" || language == "jp" ||
                    language == "japanese" || language == "japan"
            }
            .filter { voice ->
                if (!voice.isNetworkConnectionRequired) {
                    println("## Voice Offline ## " + voice.toString())
                } else {
                    println("## Voice Online ## " + voice.toString())
                }
                true
            }
            .map { voice -> voice.name }
            .collect(Collectors.toList())

        if (list.size > 1) Collections.sort(list)

        return list.toTypedArray()
    }

    /**
     * Clears the flags and current engine/voice, stores the callback for onInit, and creates a new
     * engine. An empty engineName passes null, which selects the system default engine. The result
     * arrives later through onInit.
     */
    fun initTts(callback: BooleanCallback?) {
        initStatus = StatusFlags()
        engineSettings = EngineVoice("", "")
        initCallback = callback
        tts = TextToSpeech(
            applicationContext,
            this,
            if (engineSelection.engineName.length == 0)
                null
            else
                engineSelection.engineName // the engine to use to initialize tts. May be null to use the default engine
        )
    }

    /**
     * 小説の文章をナビゲートする
     */

    fun navigate(action: NavigationAction, s_index: Int): Boolean {
        // TOP_SENTENCE jumps to offsets[0]. The sentence actions move currentIndex one step within
        // the bounds of sentenceOffsets and copy that offset into curPos.
        if (action === NavigationAction.TOP_SENTENCE) {
            val offsets = contentManager.sentenceOffsets
            contentManager.currentIndex = (0)
            contentManager.currentNovel?.curPos = offsets[0]
        } else if (action === NavigationAction.PREV_SENTENCE) {
            val offsets = contentManager.sentenceOffsets
            if (contentManager.currentIndex == 0) return false
            contentManager.currentIndex = contentManager.currentIndex - 1
            val n1 = contentManager.currentNovel
            n1?.curPos = offsets[contentManager.currentIndex]
        } else if (action === NavigationAction.NEXT_SENTENCE) {
            val offsets = contentManager.sentenceOffsets
            // At the last sentence this returns false without moving; for example, with 5 offsets
            // and currentIndex 4, nothing changes.
            if (contentManager.currentIndex == offsets.size - 1) return false
            contentManager.currentIndex = contentManager.currentIndex + 1
            val n = contentManager.currentNovel
            n?.curPos = offsets[contentManager.currentIndex]
        } else if (action === NavigationAction.PREV_STORY) {
            // Each story action sets storyIndex, resets curPos to 0 and length to -1, and reloads
            // the story as UTF-8. It returns false when the index would leave the range
            // minStoryIndex through storyList.size - 1.
            val n = contentManager.currentNovel!!
            if (n.storyIndex > n.minStoryIndex) {
                n.storyIndex = n.storyIndex - 1
                n.curPos = 0
                n.length = -1
                contentManager.loadStory(n, Charset.forName("UTF-8"))
            } else return false
        } else if (action === NavigationAction.NEXT_STORY) {
            val n = contentManager.currentNovel!!
            if (n.storyIndex < n.storyList!!.size - 1) {
                n.storyIndex = n.storyIndex + 1
                n.curPos = 0
                n.length = -1
                contentManager.loadStory(n, Charset.forName("UTF-8"))
            } else return false
        } else if (action === NavigationAction.FIRST_STORY) {
            val n = contentManager.currentNovel!!
            if (n.storyIndex > n.minStoryIndex) {
                n.storyIndex = n.minStoryIndex
                n.curPos = 0
                n.length = -1
                contentManager.loadStory(n, Charset.forName("UTF-8"))
            } else return false
        } else if (action === NavigationAction.LAST_STORY) {
            val n = contentManager.currentNovel!!
            if (n.storyIndex < n.storyList!!.size - 1) {
                n.storyIndex = n.storyList!!.size - 1
                n.curPos = 0
                n.length = -1
                contentManager.loadStory(n, Charset.forName("UTF-8"))
            } else return false
        } else if (action === NavigationAction.INDEX_STORY) {
            val n = contentManager.currentNovel!!
            // With minStoryIndex 1 and 10 stories, s_index 0 and 10 are rejected, while 1 through
            // 9 are loaded; other actions ignore s_index.
            if (s_index >= n.minStoryIndex && s_index < n.storyList!!.size) {
                n.storyIndex = s_index
                n.curPos = 0
                n.length = -1
                contentManager.loadStory(n, Charset.forName("UTF-8"))
            } else return false
        } else
            return false

        // After any successful move, the display is refreshed, and if reading was active, play
        // restarts speech from the new position.
        updateUi()
        if (playbackState === PlaybackState.Playing) {
            play()
        }
        return true
    }

    /**
     * アプリの表示部分を更新する
     */

    fun updateUi() {
        val handler = playbackBridge
        if (handler != null) {
            val activity = handler.activity
            val displayText = contentManager.displayText
            val pos = contentManager.currentNovel?.curPos ?: 0
            val stringLength = contentManager.text.length
            // Story numbers shown to the user are relative to minStoryIndex. With storyIndex 3,
            // minStoryIndex 1 and 10 stories, s_index is 2 and stories is 9. Without a novel they
            // default to 0 and 1.
            val storyTitle = contentManager.currentNovel?.run { storyList!![storyIndex].title } ?: ""
            val s_index = contentManager.currentNovel?.run { storyIndex - minStoryIndex } ?: 0
            val stories = contentManager.currentNovel?.run { storyList!!.size - minStoryIndex } ?: 1
            if (pos < stringLength) {
                activity.updateSpeech(pos, stringLength, displayText)
            } else {
                activity.updateSpeech(pos, stringLength, displayText)
                activity.updateControls()
            }
            // The progress update is posted to the activity's own handler instead of being run
            // here.
            activity._handler.post(
                SpeechProgressUpdater(
                    activity,
                    storyTitle,
                    stories,
                    s_index,
                    1
                )
            )
        }
    }

    /**
     * 読み上げを一時停止する
     */

    fun pause() {
        // Only a playing service can pause. Pausing drops the noisy receiver, clears nowPlaying,
        // stops speech, saves the novel and refreshes the notification.
        if (playbackState != PlaybackState.Playing) {
            return
        }
        unregisterNoisyReceiver()
        playbackState = PlaybackState.Paused
        nowPlaying = ""
        if (tts!!.isSpeaking) {
            tts!!.stop()
        }
        contentManager.currentNovel?.save()
        updateNotification()
    }

    fun registerNoisyReceiver() {
        val lockHolder = receiverLock
        lockHolder.lock()
        try {
            if (!receiverRegistered) {
                registerReceiver(noisyReceiver, noisyFilter)
                receiverRegistered = true
            }
        } finally {
            lockHolder.unlock()
        }
    }

    fun resume() {
        // Only valid from Paused. Unlike play, it does not request audio focus or reapply the
        // stored rate and pitch; it speaks the dictionary-processed text with the engine's current
        // settings.
        if (playbackState != PlaybackState.Paused) {
            return
        }
        registerNoisyReceiver()
        playbackState = PlaybackState.Playing
        nowPlaying = currentContent
        updateNotification()
        val displayText = contentManager.applyDictionaries()
        Log.d("MyMeltaniaTTS:", "Next")
        speakText(displayText, null, null)
    }

    /**
     * Returns true right away if the name is already in use. Otherwise it succeeds only when an
     * engine voice has exactly this name and the engine accepts it, and only then records it in
     * engineSettings.
     */
    fun setVoice(name: String): Boolean {
        if (engineSettings.voice == name) return true
        val v = tts!!.voices.stream().filter { voice -> name == voice.name }.findAny().orElse(null)
        if (null != v && tts!!.setVoice(v) == TextToSpeech.SUCCESS) {
            engineSettings.voice = name
            return true
        }
        return false
    }

    fun updateNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created before the null check, so it exists even when there is nothing to
        // show. Creating a channel whose id already exists does not add a second one.
        val channel = NotificationChannel(
            channelId,
            "再生中の通知",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)

        if (contentManager.currentNovel == null) {
            return
        }

        val notification: Notification = buildNotification()
        notificationManager.notify(notificationId, notification)
    }

    fun speakText(text: String, rate: Float?, pitch: Float?) {
        // テキストに空行が含まれているか否か
        val flag = text.indexOf("\r\n\r\n") >= 0

        // Empty text is not spoken; the service moves to the next sentence instead, and navigate
        // calls play again while Playing, so empty sentences are skipped.
        if (text.length > 0) {
            if (tts!!.isSpeaking) {
                tts!!.stop()
            }

            // Every utterance uses the same id, and the listener is replaced on each call so that
            // it holds this text's flag. QUEUE_FLUSH drops anything still queued.
            val myHashAlarm = HashMap<String, String>()
            myHashAlarm[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "MyMeltaniaTTS"
            tts!!.setOnUtteranceProgressListener(SpeechProgressListener(flag, this, myHashAlarm))
            // A null rate or pitch leaves the engine's current value unchanged; play and resume
            // pass null because play sets them beforehand.
            rate?.let { tts!!.setSpeechRate(it) }
            pitch?.let { tts!!.setPitch(it) }
            tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, myHashAlarm)
        } else {
            navigate(NavigationAction.NEXT_SENTENCE, -1)
        }
    }

    fun play() {
        // Without a current novel, playback cannot start, so the state is forced to Stopped.
        if (contentManager.currentNovel == null) {
            playbackState = PlaybackState.Stopped
            nowPlaying = ""
            return
        }
        registerNoisyReceiver()
        playbackState = PlaybackState.Playing
        nowPlaying = currentContent
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Audio focus is requested, but the result is not checked here; requestFocusAndPlay is the
        // path that depends on the result.
        audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        updateNotification()
        tts!!.setSpeechRate(speechRate)
        tts!!.setPitch(pitch)
        val displayText = contentManager.applyDictionaries()
        Log.d("MyMeltaniaTTS:", "Next")
        speakText(displayText, null, null)

    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        handler = Handler()
        contentManager = RubiDictionary(applicationContext)
        // Missing keys default to normal rate and pitch, time reports off, and empty engine and
        // voice names; empty names later mean the default engine and an automatic voice choice in
        // onInit.
        val prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)!!
        speechRate = prefs.getFloat(speedRateKey, 1.0f)
        pitch = prefs.getFloat(pitchRateKey, 1.0f)
        timeReport = prefs.getBoolean(timeReportKey, false)
        engineNameKey?.let {
            engineSelection.engineName = prefs.getString(it, "")!!
        }
        voiceNameKey?.let {
            engineSelection.voiceName = prefs.getString(it, "")!!
        }

        // Up to 5 simultaneous streams on the music stream; both sound ids are loaded here once
        // for the service's lifetime.
        soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
        startSoundId = soundPool.load(this, R.raw.alarm, 1)
        endSoundId = soundPool.load(this, R.raw.alarmend, 1)
        mediaSession = n_2(0, this).apply {
            h(MediaButtonHandler(this@TTSService))
            (c as l_2).a.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS)
        }
        handler.post(PlaybackTask(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Saves engineSettings, the engine and voice that were actually used, rather than the
        // requested engineSelection.
        val prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)!!
        prefs.edit()
            .apply {
                putFloat(speedRateKey, speechRate)
                putFloat(pitchRateKey, pitch)
                putBoolean(timeReportKey, timeReport)
                engineNameKey?.let {
                    putString(it, engineSettings.engine)
                }
                voiceNameKey?.let {
                    putString(it, engineSettings.voice)
                }
            }
            .apply()
        // Releases the receiver, sounds, engine, notification and media session, then leaves the
        // foreground state and removes its notification.
        unregisterNoisyReceiver()
        soundPool.release()
        tts?.shutdown()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
        mediaSession?.let {
            (it.c as l_2).apply {
                c = true
                a.release()
            }
        }
        stopForeground(true)
    }

    /**
     * Runs after each initTts. On failure it retries with another engine, so it may run several
     * times before calling initCallback once with the final result.
     */
    override fun onInit(status: Int) {
        // Collect the package names of the installed TTS engines once
        if (engineSelection.engineList == null) {
            val engines = packageManager.queryIntentServices(
                Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), PackageManager.MATCH_DEFAULT_ONLY
            )
                .stream()
                .map { resolveInfo ->
                    val serviceInfo = resolveInfo.serviceInfo
                    serviceInfo.packageName
                }
                .collect(Collectors.toList())
            engineSelection.engineList = engines
        }

        if (status == TextToSpeech.SUCCESS) {
            // Use the saved engine if it is installed, otherwise the default engine
            engineSettings.engine = if (engineSelection.engineName.length != 0 && engineSelection.engineList!!.contains(engineSelection.engineName))
                engineSelection.engineName
            else
                tts!!.defaultEngine

            val locale = Locale.JAPAN
            // isLanguageAvailable returns a non-negative code when Japanese is supported at some
            // level; negative codes mean it is missing or unsupported.
            if (0 <= tts!!.isLanguageAvailable(locale)) {
                tts!!.language = locale

                /* List voices in the Japanese Locale for later use */
                var voices = ArrayList(Arrays.asList(*getJapaneseVoiceNames()))
                if (0 < voices.size) {
                    /* Without a saved voice, prefer the default voice if it is Japanese, else the first one */
                    if (engineSelection.voiceName.length == 0) {
                        if (locale == tts!!.defaultVoice.locale) {
                            engineSelection.voiceName = tts!!.defaultVoice.name
                        } else {
                            engineSelection.voiceName = voices[0]
                        }
                    }
                    // Fall back steps to find a working voice used in the engines. Try until there is a remaining voice.
                    do {
                        // The first voice that setVoice accepts completes setup and returns. Each
                        // rejected voice is removed and the next remaining one is tried, but only
                        // while fallback is on; otherwise the loop runs once.
                        if (setVoice(engineSelection.voiceName)) {
                            initStatus.failed = false
                            initStatus.loaded = true

                            initCallback?.onResult(true)
                            return
                        }

                        // Remove the voices from the list if it is already tried for Voice selection.
                        voices.remove(engineSelection.voiceName)
                        if (voices.size == 0)
                            break

                        // Try the next remaining voice
                        engineSelection.voiceName = voices[0]
                    } while (engineSelection.fallback)
                }
            }
        }

        // Reached only on failure. The failing engine is removed, and with fallback on, the first
        // remaining engine is tried with no voice name. For example, with engines [A, B] and A
        // failing, B is initialised next.
        engineSelection.engineList!!.remove(engineSelection.engineName)
        if (engineSelection.fallback) {
            if (engineSelection.engineList!!.size > 0) {
                engineSelection.engineName = engineSelection.engineList!![0]
                engineSelection.voiceName = ""
                initTts(initCallback)
                return
            }
        }
        // Reaching this point means no engine or voice could be used, so the callback reports
        // false.
        Log.d("MeltaniaTTS", "TTS initialization failed !!!")
        initStatus.failed = true
        initCallback?.onResult(false)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The activity's controls are refreshed a second later. START_NOT_STICKY means the system
        // does not recreate the service after killing it.
        handler.postDelayed({ refreshPlayback(this) }, 1000)
        return Service.START_NOT_STICKY
    }


    fun stopPlayback() {
        unregisterNoisyReceiver()
        playbackState = PlaybackState.Stopped
        nowPlaying = ""
        if (tts!!.isSpeaking) {
            tts!!.stop()
        }
        // For example, at 9:05 the pattern yields 現在、9時5分です, since only ASCII letters are format
        // fields. It is spoken after the end sound, with QUEUE_FLUSH.
        if (announceTime) {
            announceTime = false
            if (timeReport) {
                soundPool.play(endSoundId, 1.0f, 1.0f, 0, 0, 1.0f)
                val myHashAlarm = HashMap<String, String>()
                myHashAlarm[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "MyMeltaniaTTS"
                val strDate = SimpleDateFormat("現在、H時m分です").format(System.currentTimeMillis())
                tts!!.speak(strDate, TextToSpeech.QUEUE_FLUSH, myHashAlarm)
            }
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is given up and the novel's position is saved, so a later play starts from where
        // reading stopped.
        audioManager.abandonAudioFocus(focusListener)
        contentManager.currentNovel?.save()
        updateNotification()
    }

    /**
     * オーディオフォーカスを取得して読み上げを再開する
     */

    fun requestFocusAndPlay() {
        // If the application is not yet initialized, it asks for focus and resumes only when focus
        // is granted, or stops otherwise. If it is initialized, it only schedules a control
        // refresh after 1000 ms.
        val initialized = (applicationContext as MyApplication).initialized
        if (!initialized) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val result = audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                resume()
            } else {
                stopPlayback()
            }
        } else {
            handler.postDelayed({
                refreshPlayback(this)
            }, 1000)
        }
    }

    fun unregisterNoisyReceiver() {
        val lockHolder = receiverLock
        lockHolder.lock()
        try {
            if (receiverRegistered) {
                unregisterReceiver(noisyReceiver)
                receiverRegistered = false
            }
        } finally {
            lockHolder.unlock()
        }
    }

    companion object {

        /**
         * Shared across instances: set to currentContent by play and resume, and cleared by pause,
         * stop and failed play.
         */
        @JvmField var nowPlaying = ""

        /**
         * Asks the attached activity, if any, to redraw its controls; it does nothing when no
         * playbackBridge or activity is set.
         */
        @JvmStatic fun refreshPlayback(ttsService: TTSService) {
            val handler = ttsService.playbackBridge
            handler?.activity?.updateControls()
        }
    }
}
