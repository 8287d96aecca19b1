/*
 * Collects the helpers the tests use to play a device's part under Robolectric. Host registers the
 * app's services so that binding returns them, records install times, starts the launcher activity
 * and drains the main looper, and it can also install a fake speech engine and open the play
 * screen. The top-level functions write saved novels and help tests read and press dialogs, popup
 * menus and remote config. Most helpers end by idling the looper so that posted work has run
 * before the caller checks anything.
 */
package com.alvemex.androidapp.naroutts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The part a device plays for the app under Robolectric: binding reaches the app's own services,
 * and the launcher starts the activity the manifest names.
 */
object Host {
    /**
     * A getter rather than a stored value, so it always returns the application Robolectric made
     * for the current test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun bindDownloadService(): DownloadService {
        // The service is created but never started. Its binder is given a temp directory under
        // filesDir and registered, so any bindService call for DownloadService receives it.
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        val binder = service.onBind(Intent().putExtra("TempDir", app.filesDir.absolutePath + "/temp"))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), binder)
        return service
    }

    /** The package's install and update time, as the device records them. */
    fun installedAt(time: Long) {
        // Both times are set to the same value, so the package looks freshly installed at that
        // time rather than updated.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.firstInstallTime = time
        info.lastUpdateTime = time
    }

    /** Starts the app freshly installed, unless installedAt said otherwise. */
    fun launch(): ActivityController<Activity> {
        // A lastUpdateTime of 0 means installedAt was not called, so the package gets the current
        // time; a test that needs another time calls installedAt before launch.
        if (shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).lastUpdateTime == 0L) {
            installedAt(System.currentTimeMillis())
        }
        // Bound before the activity is built, so a binding made during setup finds the service.
        bindDownloadService()
        // The activity class comes from the manifest's launcher entry, and setup takes it through
        // create, start and resume.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The package name the fake engine is registered under, which EngineShadow reports as the
     * default engine.
     */
    const val ENGINE = "com.example.tts"

    /** A device with a speech engine that has one Japanese voice. */
    fun installSpeechEngine(voices: List<String> = listOf("ja-jp-x-standard-local"), engines: List<String> = listOf(ENGINE)) {
        for (engine in engines) {
            val component = ComponentName(engine, "$engine.EngineService")
            shadowOf(app.packageManager).addServiceIfNotPresent(component)
            val filter = android.content.IntentFilter(android.speech.tts.TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE)
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            shadowOf(app.packageManager).addIntentFilterForService(component, filter)
        }
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.JAPAN)
        for (name in voices) {
            org.robolectric.shadows.ShadowTextToSpeech.addVoice(android.speech.tts.Voice(name, java.util.Locale.JAPAN, 300, 200, false, emptySet()))
        }
    }

    /** Binding reaches the reading service, as on a device. */
    fun bindTTSService(): TTSService {
        // Works like bindDownloadService, but for the reading service and with an empty bind
        // intent.
        val service = Robolectric.buildService(TTSService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TTSService::class.java), service.onBind(Intent()))
        return service
    }

    /** Opens the play screen on a held novel as the home screen's play button does, and lets the service bind. */
    fun openPlayer(infoPath: String): ActivityController<PlayActivity> {
        bindTTSService()
        val controller = Robolectric.buildActivity(PlayActivity::class.java, Intent(app, PlayActivity::class.java).putExtra("ContentInfoPath", infoPath)).setup()
        // Advances the looper by 1.6 seconds, so delayed messages due in that time run before the
        // engine reports that it connected.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        engineConnects()
        return controller
    }

    /** The speech engine answers the app's last TextToSpeech. */
    fun engineConnects(status: Int = android.speech.tts.TextToSpeech.SUCCESS) {
        // Calls the init listener of the most recent TextToSpeech with the given status, so a test
        // can pass a failure status to reach the error path.
        val tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(status)
        idle()
    }
}

/** Writes a held novel's folder as the app saves it. */
fun writeNovel(code: String, title: String, time: Long, stories: Int = 2, storyType: Int = 0): app.meltania.tts.ContentInfo {
    // Set first, so that save and contentFilePath write under this test's filesDir.
    HomeActivity.contentDir = Host.app.filesDir.absolutePath + "/content"
    val info = app.meltania.tts.ContentInfo()
    info.code = code
    info.url = "http://localhost:8765/$code/"
    info.title = title
    info.author = "作者$code"
    info.downloadTime = time
    info.storyType = storyType
    // Entries are numbered from 1, each with its own url under the novel's url and all marked
    // Downloaded; file i holds story i + 1.
    info.storyList = ArrayList((1..stories).map {
        app.meltania.tts.StoryEntry(it, "第${it}話", "2026/01/0$it 12:00", "${info.url}$it/", app.meltania.tts.DownloadState.Downloaded)
    })
    info.save()
    for (i in 0 until stories) {
        java.io.File(info.contentFilePath(i)).writeText(storyText(title, i + 1))
    }
    return info
}

/** A story of three sentences, each more than forty characters long. */
fun storyText(title: String, number: Int) =
    "第${number}話\n\n　これは${title}の第${number}話の本文で、雨の降る駅のベンチに座った少女が古い本を開くところから始まります。\n" +
        "　頁をめくるたびに知らない町の匂いがして、少女は電車が来るまでの時間を忘れてしまいそうになりました。\n" +
        "　やがて遠くから汽笛が聞こえ、少女は本を閉じて立ち上がり、ホームの端まで静かに歩いていきました。\n"

/**
 * The caller's expected type decides the view type returned.
 */
fun <T : android.view.View> android.app.Dialog.view(id: Int): T = findViewById(id)

/** The dialogs shown so far, newest last. */
fun shownDialogs(): List<android.app.Dialog> = org.robolectric.shadows.ShadowDialog.getShownDialogs()

/**
 * Empty when the dialog has no message view, so comparisons fail cleanly instead of throwing.
 */
fun android.app.Dialog.message(): String =
    findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() ?: ""

fun android.app.Dialog.click(which: Int) {
    (this as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
    Host.idle()
}

/** The config server hands out these values, and the app fetches them. */
fun serveRemoteConfig(handler: app.config.RemoteConfigHandler, values: Map<String, String>) {
    // The values go into the target's primaryStore as JSON before fetchConfig runs, and idling
    // delivers the fetch result to the app.
    val config = handler.target as t2.b_2
    config.primaryStore.e(u2.d(org.json.JSONObject(values)))
    handler.fetchConfig(null)
    Host.idle()
}

/** The rows of the popup menu on screen, as its list shows them. */
fun popupMenuList(): android.widget.ListView {
    val popup = shadowOf(Host.app).latestPopupWindow
    // Depth-first search for the first ListView in the popup's content; the !! below fails when
    // there is none.
    fun find(view: android.view.View): android.widget.ListView? = when (view) {
        is android.widget.ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return find(popup.contentView)!!
}

fun android.widget.ListView.clickRow(title: String) {
    // first throws when no row has that title.
    val position = (0 until adapter.count).first { (adapter.getItem(it) as android.view.MenuItem).title == title }
    performItemClick(adapter.getView(position, null, this), position, position.toLong())
    Host.idle()
}

fun android.app.Dialog.hasText(text: String): Boolean {
    val found = ArrayList<android.view.View>()
    // Uses Android's text search over the dialog window, which matches views whose text contains
    // the given text, ignoring case.
    window!!.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
    return found.isNotEmpty()
}
