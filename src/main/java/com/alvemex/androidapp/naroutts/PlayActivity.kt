/*
 * Hosts the reading screen for one piece of content. It loads the ContentInfo named by the
 * launching intent and hands this activity to small listener objects that drive the views. It
 * starts and binds TTSService in onStart and unbinds it in onStop. Service-side updates reach the
 * UI through updateSpeech and updateControls, which post work onto _handler. Text size, speech
 * speed and pitch are float ranges mapped linearly onto integer seek-bar progress. The text size
 * is read from the PlaySetting preferences in onCreate and written back in every onPause.
 */
package com.alvemex.androidapp.naroutts

import ads.AdHolder

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Range
import android.view.KeyEvent
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import com.beardedhen.androidbootstrap.BootstrapButton
import com.google.android.gms.internal.ads.Bp

import app.config.RemoteConfigHandler
import app.meltania.tts.ContentInfo
import app.meltania.tts.MenuActionHandler
import app.meltania.tts.NavButtonListener
import app.meltania.tts.PlayerActionClickListener
import app.meltania.tts.PlaybackState
import app.meltania.tts.PlayUpdater
import app.meltania.tts.SeekBarTrackingListener
import app.meltania.tts.ServiceConnectionHandler
import app.meltania.tts.SpeechProgressUpdater
import app.meltania.tts.ShowDialogRunnable
import app.meltania.tts.ViewToggleListener
import app.meltania.tts.VoiceSelectListener

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity



class PlayActivity : AppCompatActivity() {

    /**
     * Used only by maybeShowFullAd, which skips showing it during the first three days after the
     * app's last update time.
     */
    private lateinit var _fullAdMan: AdHolder
    lateinit var contentInfo: ContentInfo
    lateinit var _speechTextView: TextView
    lateinit var elapsedText: TextView
    lateinit var _contentPosBar: SeekBar
    lateinit var durationText: TextView
    lateinit var progressBar: ProgressBar
    lateinit var statusText: TextView
    lateinit var controlsLayout: LinearLayout
    lateinit var actionButton: BootstrapButton
    lateinit var _handler: Handler
    lateinit var _contentInfoView: TextView

    /**
     * Starts null and is reset to null in onStop after unbinding, so code that dereferences it
     * with !! only works while a binding from onStart is live.
     */
    @JvmField var ttsService: TTSService? = null
    @JvmField var isBound = false
    lateinit var _bannerAdMan: Bp
    lateinit var _remoteConfig: RemoteConfigHandler
    @JvmField val storeUrl = "https://play.google.com/store/apps/details?id=com.google.android.tts"
    @JvmField val manualUrl = "http://manual.example/docs/manual_v1/tts_engine_update.html"

    /**
     * Bounds for the speech text size, which is assigned to TextView.textSize and is therefore
     * read as scaled pixels.
     */
    private val textSizeRange = Range(10f, 30f)
    @JvmField val defaultTextSize = 15f
    /**
     * The 20-unit text-size range spread over 10000 steps gives 0.002 per seek-bar step.
     */
    @JvmField val textSizeSteps = 10000

    @JvmField var textSize = defaultTextSize

    private val serviceConnection: ServiceConnectionHandler = ServiceConnectionHandler(this)

    @JvmField val menuActionHandler: MenuActionHandler = MenuActionHandler(this, 0)

    /**
     * Linear map from progress to size; progress 5000 gives 10 + 5000 * 20 / 10000 = 20.
     */
    fun progressToTextSize(progress: Int): Float
        = textSizeRange.lower + (progress * (textSizeRange.upper - textSizeRange.lower)) / textSizeSteps

    /**
     * Inverse of progressToTextSize, truncated toward zero by toInt; the default size 15 gives (5
     * / 20) * 10000 = 2500.
     */
    fun textSizeToProgress(textSize: Float): Int
        = (((textSize - textSizeRange.lower) / (textSizeRange.upper - textSizeRange.lower)) * textSizeSteps).toInt()


    /**
     * Speed spans 3.5 units over 350 steps, so each seek-bar step changes speed by 0.01.
     */
    private val speedRange = Range(.5f, 4f)
    @JvmField val speedSteps = 50 * 7
    /**
     * Pitch spans 1.5 units over 150 steps, which is also 0.01 per step.
     */
    private val pitchRange = Range(.5f, 2f)
    @JvmField val pitchSteps = 50 * 3


    /**
     * Progress 50 gives 0.5 + 50 * 3.5 / 350 = 1.0, and progress 350 gives the upper bound 4.0.
     */
    fun progressToSpeed(progress: Int): Float
        = speedRange.lower + (progress * (speedRange.upper - speedRange.lower))/ speedSteps

    /**
     * Inverse of progressToSpeed; speed 1.0 gives (0.5 / 3.5) * 350 = 50 before truncation.
     */
    fun speedToProgress(speed: Float): Int
        = (((speed - speedRange.lower) / (speedRange.upper - speedRange.lower)) * speedSteps).toInt()

    fun progressToPitch(progress: Int): Float
        = pitchRange.lower + (progress * (pitchRange.upper - pitchRange.lower)) / pitchSteps

    /**
     * Inverse of progressToPitch; pitch 1.0 gives (0.5 / 1.5) * 150 = 50 before truncation.
     */
    fun pitchToProgress(pitch: Float): Int
        = (((pitch - pitchRange.lower) / (pitchRange.upper - pitchRange.lower)) * pitchSteps).toInt()

    /**
     * Posts the work instead of touching views directly, so any thread can call this; the runnable
     * runs on the looper _handler was created on.
     */
    fun updateSpeech(position: Int, duration: Int, text: String) {
        _handler.post(SpeechProgressUpdater(this, text, duration, position, 0))
    }


    /**
     * Posts a PlayUpdater so that the control refresh runs on _handler's thread whatever thread
     * calls this.
     */
    fun updateControls() {
        _handler.post(PlayUpdater(this, 0))
    }

    /** Reading starts again from the current sentence. */
    fun startTTSService() {
        ttsService?.play()
    }
    /**
     * Only the back key on press-down is handled here. It reports RESULT_OK to the caller,
     * finishes the activity and consumes the event; every other key goes to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN ) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    setResult(RESULT_OK)
                    finish()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        // The no-argument Handler binds to the thread running onCreate, the main thread, which is
        // where every later post lands.
        _handler = Handler()

        _remoteConfig = RemoteConfigHandler(this)
        // Sets the shared content directory on HomeActivity to a folder under this app's private
        // files directory.
        HomeActivity.contentDir = "${filesDir.absolutePath}/content"

        _bannerAdMan = Bp(
            this,
            _handler,
            findViewById<FrameLayout>(R.id.adViewContainer)!!,
            getString(R.string.ad_banner),
            getString(R.string.ad_banner_view)
        )
        _fullAdMan = AdHolder(this, getString(R.string.ad_full_case1))

        // hide the action bar
        supportActionBar!!.hide()

        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC)

        textSize = this.getSharedPreferences("PlaySetting", MODE_PRIVATE).getFloat("textSize", defaultTextSize)

        // The intent must carry ContentInfoPath, and ContentInfo.load must return a value;
        // otherwise !! throws and onCreate fails.
        val contentPath = intent.getStringExtra("ContentInfoPath")!!
        contentInfo = ContentInfo.load(contentPath)!!

        _speechTextView = findViewById(R.id.speechTextView)
        _contentInfoView = findViewById(R.id.contentInfoView)
        elapsedText = findViewById(R.id.elapsedText)
        _contentPosBar = findViewById(R.id.contentPosBar)
        statusText = findViewById(R.id.statusText)
        progressBar = findViewById(R.id.progressBar)
        durationText = findViewById(R.id.durationText)
        controlsLayout = findViewById(R.id.controlsLayout)

        // Applies the size restored from preferences before the first layout is drawn.
        _speechTextView.textSize = textSize
        _contentInfoView.setOnClickListener(PlayerActionClickListener(this, 1))

        actionButton = findViewById(R.id.actionButton)
        actionButton.setOnClickListener(PlayerActionClickListener(this, 2))

        _contentPosBar.setOnSeekBarChangeListener(SeekBarTrackingListener(this))


        val b1 = findViewById<BootstrapButton>(R.id.buttonPrev2)
        val b2 = findViewById<BootstrapButton>(R.id.buttonPrev1)
        val b3 = findViewById<BootstrapButton>(R.id.buttonNext1)
        val b4 = findViewById<BootstrapButton>(R.id.buttonNext2)
        val l = NavButtonListener(this, b1, b2, b3, b4)
        b1.setOnClickListener(l)
        b2.setOnClickListener(l)
        b3.setOnClickListener(l)
        b4.setOnClickListener(l)


        findViewById<TextView>(R.id.durationText).setOnClickListener(PlayerActionClickListener(this, 3))
        findViewById<BootstrapButton>(R.id.favButton).setOnClickListener(PlayerActionClickListener(this, 4))
        findViewById<BootstrapButton>(R.id.backButton).setOnClickListener(PlayerActionClickListener(this, 5))


        //send layout change
        val speakSettingLayout = findViewById<RelativeLayout>(R.id.speakSettingLayout)
        val toSpeakButton = findViewById<Button>(R.id.toSpeakButton)
        val toTTSButton = findViewById<Button>(R.id.toTTSButton)

        toSpeakButton.setOnClickListener(ViewToggleListener(speakSettingLayout, toSpeakButton, toTTSButton, 1))
        toTTSButton.setOnClickListener(ViewToggleListener(speakSettingLayout, toSpeakButton, toTTSButton, 0))

        // Runs the mode-1 toggle listener once so the settings area starts in the state that
        // button selects.
        toSpeakButton.performClick()


        // Gives the controls an initial refresh even though no service is bound yet at this point.
        updateControls()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The current novel is saved only when the service exists and is not Playing; the text
        // size is saved on every pause regardless.
        val tts = ttsService
        //_contentManの更新
        if (tts != null && tts.playbackState != PlaybackState.Playing) {
            val ma = tts.contentManager.currentNovel
            ma?.save()
        }

        // Written under the same file and key that onCreate reads.
        val prefs = getSharedPreferences("PlaySetting", MODE_PRIVATE)
        val edit = prefs.edit()
        edit.putFloat("textSize", textSize)
        edit.apply()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onStart() {
        super.onStart()
        System.currentTimeMillis()

        //Remote Config の設定
        _remoteConfig.fetchConfig(PlayUpdater(this, 1))


        //スタートサービス
        val serviceIntent = Intent(this, TTSService::class.java)
        // Below Android S the service is started and bound at once; otherwise the same two calls
        // are deferred.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            this.startForegroundService(serviceIntent)
            val flag = BIND_AUTO_CREATE
            this.bindService(serviceIntent, serviceConnection, flag)
        }
        else {
            // The 1500 ms post is tagged with serviceConnection as its token, so onStop's
            // removeCallbacksAndMessages(serviceConnection) can cancel a bind that has not run
            // yet.
            val delay: Long = 1500
            _handler.postDelayed({
                startForegroundService(serviceIntent)
                val flag = BIND_AUTO_CREATE
                bindService(serviceIntent, serviceConnection, flag)
            }, serviceConnection, delay)
        }
    }
    override fun onStop() {
        super.onStop()

        // cancel the banner ad's pending task
        val bannerAdMan = _bannerAdMan
        val pendingTask = bannerAdMan.h as Runnable?
        if (pendingTask != null) {
            (bannerAdMan.f as Handler).removeCallbacks(pendingTask)
        }
        bannerAdMan.d = false
        // A bind still waiting for its delay is dropped; onStart posts it again.
        _handler.removeCallbacksAndMessages(serviceConnection)

        // A Stopped service is unbound and stopped outright. Otherwise playbackBridge is cleared
        // and only the binding is dropped, so a service started with startForegroundService keeps
        // running after the activity stops.
        val tts = ttsService
        if (tts != null) {
            if (tts.playbackState == PlaybackState.Stopped) {
                unbindService(serviceConnection)
                ttsService!!.stopSelf()
                ttsService = null
            }
            else {
                tts.playbackBridge = null
                unbindService(serviceConnection)
                ttsService = null
            }

        }


    }

    /**
     * Needs a bound service, since ttsService is read with !!.
     */
    fun setupVoiceSpinner(spinner: Spinner) {

        //初期と現在の音声を設定
        val tts = ttsService!!
        val voiceNames = tts.getJapaneseVoiceNames()
        // Labels are numbered from 01 in list order; index 0 with voice name v becomes "01_音声
        // (v)".
        val voiceTexts = Array<String>(voiceNames.size) {index -> "%02d_音声 (%s)".format(index + 1, voiceNames[index]) }
        val voiceName = tts.engineSettings.voice
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, voiceTexts)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        // indexOf returns -1 when the saved voice name is not in the current list.
        spinner.setSelection(voiceNames.indexOf(voiceName))


        //リスナーのセットアップ
        val l = VoiceSelectListener(this, voiceNames)
        spinner.onItemSelectedListener = l
    }

    /**
     * An empty title or message is simply left off the dialog. OK runs the given listener, and the
     * cancel button only dismisses it.
     */
    public fun showDialog(title: String, message: String,
                          listener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(this)
        if (title.isNotEmpty()) { builder.setTitle(title) }
        if (message.isNotEmpty()) { builder.setMessage(message) }
        builder.setPositiveButton("OK", listener)
        builder.setNegativeButton("キャンセル", null)
        builder.show()
    }

    /**
     * Decides from the app's last update time whether the full-screen ad may be shown.
     */
    fun maybeShowFullAd() {
        val app = applicationContext as MyApplication
        val lastUpdatedTime = app.getLastUpdateTime()
        val current = System.currentTimeMillis()
        // Elapsed milliseconds are converted to fractional days for the log line; 36 hours prints
        // as 1.50.
        val diffDay = (current - lastUpdatedTime) * 1.0  / (1000 * 3600 * 24)
        val format = String.format("#### 現在インストールから%.2f日経過",  diffDay)
        println(format)

        // One day is 86,400,000 ms, so day * 3 = 259,200,000 and still fits in Int.
        val day = 1000 * 3600 * 24
        // Returns early within three days of the last update, unless HomeActivity is in test mode.
        if (current - lastUpdatedTime < day * 3 && !HomeActivity.isTestMode) return
        _fullAdMan.show()
    }

    /**
     * The dialog is shown through a runnable posted to _handler rather than directly, so it
     * appears on the main thread.
     */
    fun showMessage(title: String?, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK", null)
        _handler.post(ShowDialogRunnable(builder, 2))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }



}
