/*
 * Checks library code bundled with the app, where each test builds its objects directly and
 * asserts on what they return, with no home screen involved. TopicsShadow replaces the platform
 * topics manager, and its static fields set the answer and record the request, so the topics test
 * sets them before each call. Several tests build RemoteConfigHandler with different arguments and
 * use target to check which object each handler holds.
 */
package com.alvemex.androidapp.naroutts

import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.JsonWriter
import android.webkit.WebView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.config.RemoteConfigHandler
import app.locale.AppLocaleList
import app.locale.ContinuationOutcomeReceiver
import app.locale.LocaleHelper
import app.text.FontTypefaceSpan
import app.topics.TopicInfo
import app.topics.TopicsFetcher
import app.topics.TopicsRequest
import app.topics.TopicsResponse
import com.google.android.gms.internal.ads.SI
import com.google.android.gms.internal.ads.fG
import com.google.android.gms.internal.ads.lI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.StringWriter
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TopicsShadow::class])
class LibraryFragmentsTest {
    @Test
    fun localeTagsParseAndCompare() {
        // Tags split on commas and print as underscore locales; both an empty string and null give
        // the shared EMPTY instance.
        assertEquals("[ja_JP,en_US]", AppLocaleList.forLanguageTags("ja-JP,en-US").toString())
        assertSame(AppLocaleList.EMPTY, AppLocaleList.forLanguageTags(""))
        assertSame(AppLocaleList.EMPTY, AppLocaleList.forLanguageTags(null))
        // en-US and en-GB must count as equivalent, while en-XA against en-US, zh-TW against zh-CN
        // and ja against en must not.
        assertTrue(LocaleHelper.areLocalesEquivalent(Locale("en", "US"), Locale("en", "GB")))
        assertFalse(LocaleHelper.areLocalesEquivalent(Locale("en", "XA"), Locale("en", "US")))
        assertFalse(LocaleHelper.areLocalesEquivalent(Locale.forLanguageTag("zh-TW"), Locale.forLanguageTag("zh-CN")))
        assertFalse(LocaleHelper.areLocalesEquivalent(Locale("ja"), Locale("en")))
    }

    @Test
    fun topicsComeBackAsTheAppsTypesAndErrorsAsFailures() {
        // Built by reflection over the app context so the fetcher has a manager to call.
        val manager = ReflectionHelpers.callConstructor(TopicsManager::class.java, ReflectionHelpers.ClassParameter.from(Context::class.java, Host.app))
        // An empty anonymous subclass, so getTopics runs exactly as TopicsFetcher defines it.
        val fetcher = object : TopicsFetcher(manager) {}
        TopicsShadow.topics = listOf(Topic(2L, 5L, 10010), Topic(2L, 5L, 10020))
        TopicsShadow.error = null
        // Each platform Topic must come back as a TopicInfo with the same three values in the same
        // order, and the request's SDK name must reach the manager.
        assertEquals(TopicsResponse(listOf(TopicInfo(2L, 5L, 10010), TopicInfo(2L, 5L, 10020))), runBlocking { fetcher.getTopics(TopicsRequest("sdk.example")) })
        assertEquals("sdk.example", TopicsShadow.lastSdkName)
        TopicsShadow.error = IllegalStateException("no consent")
        // An error set on the shadow must come out of getTopics with the same exception type and
        // message.
        assertEquals("no consent", assertThrows(IllegalStateException::class.java) { runBlocking { fetcher.getTopics(TopicsRequest("sdk.example")) } }.message)

        val results = ArrayList<Result<String>>()
        val receiver = ContinuationOutcomeReceiver<String, Exception>(Continuation(EmptyCoroutineContext) { results.add(it) })
        receiver.onResult("first")
        receiver.onError(Exception("late"))
        // The receiver must pass on only its first outcome, so the later onError adds nothing to
        // results.
        assertEquals(listOf(Result.success("first")), results)
    }

    @Test
    fun iconSpanDrawsAndMeasuresWithItsIconSetsTypeface() {
        val iconSet = iconsets.FontAwesomeIconSet()
        val span = FontTypefaceSpan(Host.app, iconSet)
        val typeface = typeface.TypefaceProvider.getTypeface(Host.app, iconSet)
        val draw = TextPaint()
        span.updateDrawState(draw)
        val measure = TextPaint()
        span.updateMeasureState(measure)
        // assertSame requires the span to set on both paints the exact Typeface instance the
        // provider returns for this icon set, not an equal copy.
        assertSame(typeface, draw.typeface)
        assertSame(typeface, measure.typeface)
    }

    @Test
    fun workManagerSchemaIsCreatedAndValidated() {
        // A null name opens an in-memory database, and the callback creates nothing, so every
        // table comes from createTables.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(Host.app).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {}
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
        val db = b0.b_2(helper.writableDatabase)
        RemoteConfigHandler.createTables(db)
        // The schema that createTables builds must pass validateSchema.
        assertTrue(RemoteConfigHandler.validateSchema(db).isValid)
        db.i("DROP TABLE WorkName")
        db.i("CREATE TABLE WorkName (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // With WorkName rebuilt with only a name column by the statements above, validation must
        // fail and its message must start with the table name, then its entity class.
        val result = RemoteConfigHandler.validateSchema(db)
        assertFalse(result.isValid)
        assertTrue(result.expectedFoundMsg!!.startsWith("WorkName(androidx.work.impl.model.WorkName)."))
    }

    @Test
    fun remoteConfigHandlerLatchHandlerAndJsonRoles() {
        val latch = RemoteConfigHandler(15)
        latch.onFailure(Exception())
        latch.onSuccess(null)
        // Built with 15, the handler holds a CountDownLatch, and a failure followed by a success
        // must leave its count at 0.
        assertEquals(0L, (latch.target as CountDownLatch).count)
        // Built with 0, the handler holds a Handler on the main looper.
        assertSame(Looper.getMainLooper(), (RemoteConfigHandler(0).target as Handler).looper)

        // Returns the JSON the handler writes into an open object for the given body.
        fun params(body: ByteArray) = StringWriter().also { text ->
            JsonWriter(text).apply { beginObject(); RemoteConfigHandler(body, 0).e(this); endObject(); close() }
        }.toString()
        // Three bytes must give the Base64 of bytes 1, 2 and 3, with its trailing newline, plus
        // bodylength 3. Ten thousand bytes must give a bodydigest and bodylength 10000 with no
        // body field.
        assertEquals("{\"params\":{\"body\":\"AQID\\n\",\"bodylength\":3}}", params(byteArrayOf(1, 2, 3)))
        val large = params(ByteArray(10000))
        assertTrue(large.contains("\"bodydigest\":\"") && large.endsWith("\"bodylength\":10000}}") && !large.contains("\"body\":"))
    }

    @Test
    fun remoteConfigHandlerPassesRequestsAndEventsOn() {
        val sink = com.google.android.gms.internal.ads.Xj()
        RemoteConfigHandler(sink, 0).b(t1.j_2())
        RemoteConfigHandler(sink, 0).l(Exception("broken"))
        // The events must be recorded in call order: the first with kind 25, the second carrying
        // the exception's message.
        assertEquals(listOf(25, "broken"), listOf((sink.events[0] as com.google.android.gms.internal.ads.gq).kind, (sink.events[1] as com.google.android.gms.internal.ads.zz).message))

        val overlay = S0.d()
        val handler = RemoteConfigHandler(overlay, 0)
        handler.handleOverlayEvent(com.google.android.gms.internal.ads.aw(8161, "opened"))
        assertEquals("opened", overlay.b)
        // The first recorded overlay event must be the failed-to-open name, with the event's
        // number passed as an error string.
        assertEquals(listOf("onLMDOverlayFailedToOpen", mapOf("error" to "8161")), overlay.events[0].toList())
        handler.handleOverlayEvent(com.google.android.gms.internal.ads.aw(8157, ""))
        assertEquals(null, overlay.b)

        val timings = ArrayList<Long>()
        // Both callbacks record elapsed, so either path the handler takes fills timings.
        val timer = object : i1.e_2.Timer {
            override fun o(requestId: Int, elapsed: Long) { timings.add(elapsed) }
            override fun q(requestId: Int, elapsed: Long, first: Any?, second: Any?, queueType: String) { timings.add(elapsed) }
        }
        // The start lies 750 ms in the past, so the reported elapsed time must fall between 750
        // and 1500, which leaves slack for a slow run.
        RemoteConfigHandler(i1.e_2(timer), 0).d(1, System.currentTimeMillis() - 750)
        assertTrue(timings[0] in 750..1500)

        val request = d1.e_2().apply { a = "payload" }
        var answer: Any? = null
        RemoteConfigHandler.runRequest(Host.app, request) { answer = it }
        // answer is read right after the call with no looper idling, so the callback must run
        // within runRequest.
        assertEquals("payload", answer)
    }

    @Test
    fun novelScraperLibraryRolesWork() {
        val scraper = app.novel.NovelScraper()
        assertTrue(scraper.J1("http://localhost:1/ping"))
        val font = A.j_2(androidx.core.provider.FontsContractCompat.FontInfo(android.net.Uri.EMPTY, 0, 700, true, 0))
        assertEquals(700, scraper.f(font))
        assertTrue(scraper.g(font))

        val calls = ArrayList<String>()
        val named = f2.a_2("remote-config", null, null, 0, 0, { calls.add("made"); "instance" }, null)
        val unnamed = f2.a_2(null, null, null, 0, 0, { "other" }, null)
        val rebuilt = scraper.j(com.google.firebase.components.ComponentRegistrar { listOf(named, unnamed) })
        assertSame(unnamed, rebuilt[1])
        assertEquals("instance", (rebuilt[0] as f2.a_2).f.create(null))
        // calls records each run of the named factory, so a single entry after one create shows
        // that rebuilding the registrar did not run the factory itself.
        assertEquals(listOf("made"), calls)

        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val parcel = com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel()
        app.novel.NovelScraper.launchAdOverlay(Host.app, parcel, true)
        val intent = org.robolectric.Shadows.shadowOf(Host.app).nextStartedActivity
        assertEquals("com.google.android.gms.ads.AdActivity", intent.component!!.className)
        // Launching from the application context must start AdActivity with FLAG_ACTIVITY_NEW_TASK
        // set.
        assertTrue(intent.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        parcel.m = 4
        var opened = false
        parcel.c = com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel.Listener { opened = true }
        parcel.f = com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel.ActivitySource { activity }
        app.novel.NovelScraper.launchAdOverlay(Host.app, parcel, true)
        // The second launch has a listener and an activity source set on the parcel, and it must
        // call the listener.
        assertTrue(opened)
    }

    @Test
    fun compositeLoaderReducesAcrossItsLoaders() {
        // G1 gives position and N1 reports whether a load happened. i accepts only the first
        // request, after which zzc, which returns next, gives Long.MIN_VALUE.
        class Loader(var position: Long, var next: Long) : SI {
            var loads = 0
            override fun G1() = position
            override fun N1() = loads > 0
            override fun c(positionUs: Long) {}
            override fun i(request: fG): Boolean {
                if (next == Long.MIN_VALUE) return false
                loads++
                next = Long.MIN_VALUE
                return true
            }
            override fun zzc() = next
        }
        val video = Loader(300, 50)
        val text = Loader(100, 20)
        val loader = lI(listOf(video, text), listOf(listOf(2), listOf(3)))
        // 300 is the larger of the positions 300 and 100, and 20 is the smaller of the next values
        // 50 and 20.
        assertEquals(300L, loader.G1())
        assertEquals(20L, loader.zzc())
        assertTrue(loader.i(fG(60)))
        // The request with 60 must make each loader load once, after which both next values are
        // Long.MIN_VALUE.
        assertEquals(listOf(1, 1), listOf(video.loads, text.loads))
        assertEquals(Long.MIN_VALUE, loader.zzc())
        video.position = Long.MIN_VALUE
        assertEquals(300L, loader.G1())
        // Pairing one loader with an empty list of lists must be rejected.
        assertThrows(IllegalArgumentException::class.java) { lI(listOf(video), emptyList<List<Int>>()) }
    }

    @Test
    fun webMessageListenerNeedsTheWebViewFeature() {
        val webView = WebView(Host.app)
        val listeners = com.iab.omid.library.applovin.utils.i_2()
        // Both calls must throw UnsupportedOperationException for a WebView created here, with or
        // without origin rules and a listener.
        assertThrows(UnsupportedOperationException::class.java) { listeners.a(webView, "bridge") }
        assertThrows(UnsupportedOperationException::class.java) {
            listeners.a(webView, "bridge", setOf("*"), androidx.webkit.WebViewCompat.WebMessageListener { _, _, _, _, _ -> })
        }
    }
}
