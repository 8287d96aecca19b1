/*
 * Runs a foreground service that fetches content over HTTP. Binding records the TempDir extra and
 * hands out DownloadBinder. startDownload starts one thread running PageFetchRunnable per URL.
 * onStartCommand creates the notification channel before posting the first notification, and
 * updateNotification then overwrites that notification under the same id. downloadFile is a static
 * helper that saves a URL to a local path.
 */
package com.alvemex.androidapp.naroutts

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import app.meltania.tts.ContentInfo
import app.meltania.tts.DownloadBinder
import app.meltania.tts.HomeEventListener
import app.meltania.tts.PageFetchRunnable
import app.meltania.tts.StatusListener
import androidx.core.app.NotificationCompat
import app.novel.NovelScraper
import app.util.FileUtils
import com.google.android.gms.internal.ads.tH
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadService : Service() {
	companion object {
		const val defaultFlags = 0
		fun downloadFile(urlString: String, fileName: String): Boolean {
			// Makes three attempts (retry 0, 1, 2) and returns true as soon as one succeeds. Any
			// exception, including the one thrown for a non-200 status, is printed and leads to
			// the next attempt, so false comes back only after the third failure.
			for (retry in 0..2) {
				try {
					val url = URL(urlString)
					val urlConnection = url.openConnection() as HttpURLConnection
					urlConnection.setAllowUserInteraction(false)
					urlConnection.setInstanceFollowRedirects(true)
					urlConnection.setRequestMethod("GET")
					urlConnection.connect()
					if (200 == urlConnection.getResponseCode()) {
						val inputStream = DataInputStream(urlConnection.getInputStream())
						// The directory is everything before the last slash, so "/d/novel/1.txt"
						// gives "/d/novel". A name without a slash makes lastIndexOf return -1,
						// and substring then throws, which counts as a failed attempt.
						val dirFile = fileName.substring(0, fileName.lastIndexOf('/'))
						FileUtils.makeDirs(dirFile)
						val outputStream =
							DataOutputStream(BufferedOutputStream(FileOutputStream(fileName)))
						// Copies in 40960-byte chunks until read returns -1 at end of stream.
						val buffer = ByteArray(4096 * 10)
						var size: Int
						Thread.sleep(50)
						size = inputStream.read(buffer)
						while (-1 != size) {
							outputStream.write(buffer, 0, size)
							size = inputStream.read(buffer)
						}
						inputStream.close()
						outputStream.close()
						return true
					} else {
						throw Exception()
					}
				} catch (ex: Exception) {
					ex.printStackTrace()
				}
				println(String.format("### ダウンロードに失敗:%s", urlString))
			}
			return false
		}
	}

	val notificationId = 2

	val channelId = "MyNotifyChId_Downloading"

	@JvmField var tempDir: String? = null

	val binder = DownloadBinder(this)

	val queue = NovelScraper()

	@JvmField var progressListener: ContentInfo? = null

	@JvmField var downloadState: HomeEventListener? = null

	@JvmField var downloadInProgress = false

	@JvmField var isForeground = false

	var mainHandler: Handler? = null

	@JvmField val maxConcurrent = 20

	fun startDownload(url: String, not_data: StatusListener) {
		val t = Thread(PageFetchRunnable(this, url, not_data))
		t.start()
	} //startDownload

	override fun onBind(intent: Intent): IBinder {
		// The TempDir extra must be present, or !! throws during binding.
		tempDir = intent.getStringExtra("TempDir")!!
		return binder
	}

	override fun onCreate() {
		super.onCreate()
		// The no-argument Handler binds to the Looper of the thread running onCreate, which is the
		// main thread.
		mainHandler = Handler()
	}

	override fun onDestroy() {
		stopForeground(true)
		super.onDestroy()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		val sdkInt = Build.VERSION.SDK_INT
		val notificationChannel = NotificationChannel(
			channelId,
			"ダウンロードの通知",
			NotificationManager.IMPORTANCE_LOW //起動音等は最小で
		)
		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
			as NotificationManager
		notificationManager.createNotificationChannel(notificationChannel)
		val noTitleYet = buildNotification("なろう朗読", "ダウンロードを実行中")
		val id = notificationId// 同じで良い
		// Above API 28 the notification goes to tH.l; otherwise startForeground gets it directly.
		// Both use the id that updateNotification reuses.
		if (28 < sdkInt) {
			tH.l(this, id, noTitleYet) //APIレベル２９以上
		} else {
			startForeground(id, noTitleYet)
		}
		return START_NOT_STICKY
	}

	fun buildNotification(title: String, text: String): Notification {
		val PR = R.drawable.ic_baseline_query_builder_24
		val designChild = NotificationCompat.Builder(this, channelId).run {
			setSmallIcon(PR)
			setContentTitle(title)
			setContentText(text)
			setAutoCancel(false)
			setChannelId(channelId)
			build()
		}
		return designChild
	}

	fun updateNotification(now: Int, max: Int, title: String, text: String) {
		val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		val notification = buildNotification(
			String.format("ダウンロード中: %s", title),
			String.format("(%d/%d) %s", now, max, text)
		)
		// Assigning flags replaces any flags set by the builder, and FLAG_NO_CLEAR keeps the user
		// from clearing the notification. For example, now=3, max=10 shows "(3/10) text".
		notification.flags = Notification.FLAG_NO_CLEAR
		manager.notify(notificationId, notification)
	}

}
