/*
 * Downloads consecutive stories of one ContentInfo on the calling thread, starting at
 * beginStoryIndex.element. Each story is saved as text at its contentFilePath and marked
 * Downloaded, with progress sent to the notification and to downloadState. Afterwards it trims and
 * saves the story list, clears the service's download fields, cancels the notification, reports
 * the final status and calls stopSelf.
 */
package app.meltania.tts

import android.app.NotificationManager
import android.content.Context
import android.util.Range
import app.novel.NovelScraper
import com.alvemex.androidapp.naroutts.DownloadService
import kotlin.jvm.internal.Ref
import app.util.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class DownloadRunnable(
    val service: DownloadService,
    val beginStoryIndex: Ref.IntRef,
    val info: ContentInfo,
    val maxCount: Int,
) : Runnable {
    override fun run() {
        val svc = service

        val bsi = beginStoryIndex
        val ci = info
        svc.updateNotification(1, 1, "", "")
        val maxStoryCount = maxCount
        var status = TaskStatus.SUCCEED
        var i = bsi.element
        // The loop stops at the list's end, on a failed download, when isForeground is true, or
        // after maxConcurrent stories: with element 3 and maxConcurrent 5 it covers stories 3 to 7
        // and ends with i at 8.
        while (i < ci.storyList!!.size) {
            val story = ci.storyList!![i]

            // 11:30〜13:30 と 17:30〜19:30 の間はダウンロード間隔を少し長くする
            val sdfNow = SimpleDateFormat("HH:mm:ss")
            val timeString = sdfNow.format(Date(System.currentTimeMillis()))
            val token = timeString.split(":")
            val time = token[0].toInt() * 60 + token[1].toInt()
            val morningKeizaiTime: Range<Int> = Range<Int>(11 * 60 + 30, 13 * 60 + 30)
            val afternoonKeizaiTime: Range<Int> = Range<Int>(17 * 60 + 30, 19 * 60 + 30)
            // The ranges include both ends, minutes 690 to 810 and 1050 to 1170, and seconds are
            // ignored: at 12:05 time is 725 and the wait is 1500 ms, while at 13:31 it is 811 and
            // the wait is 1000 ms.
            val interval = if (morningKeizaiTime.contains(time) or afternoonKeizaiTime.contains(time)) 1500L else 1000L

            // 停止されていれば中断
            if (svc.isForeground) break
            // isForeground is checked again after the sleep so that no download starts once it has
            // turned true.
            Thread.sleep(interval)
            if (svc.isForeground) break

            // fileurlにあるファイルをローカルにダウンロード
            val inputFilePath = svc.tempDir + "/download.txt"
            // Every story shares one temp path, so it is cleared before each download.
            FileUtils.deleteFile(File(inputFilePath))
            val success = DownloadService.downloadFile(story.url, inputFilePath)
            if (!success) {
                status = TaskStatus.ERROR
                break
            }

            // ダウンロード進捗状況を表示
            val downloadState = svc.downloadState
            downloadState?.showDownloadResult(
                TaskStatus.PROGRESS,
                ci.title,
                story.title,
                i - bsi.element + 1,
                maxStoryCount
            )
            svc.updateNotification(i-bsi.element+1, maxStoryCount, ci.title, story.title)

            // コンテンツ情報内に保存されるファイルパスを取得
            val outputFilePath = ci.contentFilePath(i)

            // ファイル変換
            val pageContent = FileUtils.readBytes(inputFilePath)
            val content = if (pageContent == null) null else String(pageContent)

            // テキストファイルとして保存
            NovelScraper.saveNovelText(content!!, outputFilePath, false)
            story.state = DownloadState.Downloaded
            i++
            if (i-bsi.element>=svc.maxConcurrent) break
        }

        // ダウンロード済のものだけを保存
        val sublist = ci.storyList!!.subList(0,i)
        // subList(0, i) drops the failed or stopped story and all later ones.
        ci.storyList = ArrayList(sublist)
        ci.save()
        // STOPED overrides ERROR, and the count reported below, i minus the start, is the number
        // of stories saved.
        if (svc.isForeground) status = TaskStatus.STOPED

        // ダウンロード処理(Service)を停止
        svc.downloadInProgress = false
        svc.progressListener = null
        val nm = svc.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(svc.notificationId)
        val downloadState = svc.downloadState
        downloadState?.showDownloadResult(status, ci.title, "", i-bsi.element, maxStoryCount)
        svc.stopSelf()
    }
}
