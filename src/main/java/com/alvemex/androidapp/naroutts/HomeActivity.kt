/*
 * Shows the home screen that lists downloaded novels, stored as folders with an info.txt under the
 * app's content directory, sorted newest first. onCreate prepares the content, temp and
 * ruby-dictionary folders, handles the first-install or upgrade case and wires the list, buttons
 * and ads. onResume either starts a download from a link returned by the search screen or binds to
 * DownloadService and reloads the list. Dialogs, progress updates and list refreshes are posted
 * through the main-thread Handler, so background callbacks can call them. Interstitial ads are
 * gated by install age, test mode and randomAdGap, with intervals taken from remote config.
 */
package com.alvemex.androidapp.naroutts

import ads.AdHolder
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import app.config.RemoteConfigHandler
import app.meltania.tts.ContentInfo
import app.meltania.tts.DownloadProgressUpdate
import app.meltania.tts.HomeActionRunnable
import app.meltania.tts.HomeButtonClickListener
import app.meltania.tts.HomeDialogListener
import app.meltania.tts.HomeListAdapter
import app.meltania.tts.MessageDialogRunnable
import app.meltania.tts.ProgressDialogRunnable
import app.meltania.tts.HomeEventListener
import app.meltania.tts.IconClickListener
import app.meltania.tts.ContentItemClickListener
import app.meltania.tts.ShowDialogRunnable
import app.meltania.tts.StoryLink
import app.novel.NovelScraper
import banner.BannerRefreshTask
import com.beardedhen.androidbootstrap.BootstrapButton
import com.google.android.gms.internal.ads.Bp
import com.google.android.gms.internal.ads.rd
import com.google.firebase.analytics.FirebaseAnalytics
import download.DownloadCallback
import t2.b_2 as FeatureFlags
import kotlin.jvm.internal.Ref
import service.DownloadConnection
import app.util.FileUtils
import callback.ResultCallback
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.TreeMap
import java.util.zip.ZipInputStream

/**
 * 小説一覧を表示するホーム画面
 */
class HomeActivity : AppCompatActivity() {
    @JvmField val sharedPrefsName = "OtherMyApps"
    @JvmField val adShownKey = "WebNovelTtsAdShown"
    val requestSearch = 1529
    @JvmField val requestPlay = 1530
    @JvmField val requestNotification = 1531
    @JvmField val permissions = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
    lateinit var _handler: Handler
    val randomChoices = listOf(3, 4, 4, 5)
    @JvmField val privacyPolicyUrl = "https://developer.example/docs/privacy_policy.html"
    @JvmField val appStoreUrl = "https://play.google.com/store/apps/details?id=com.example.webnoveltts"
    @JvmField val developerPageUrl = "https://play.google.com/store/apps/developer?id=Example.Developer"
    /**
     * Index of the selected novel, or -1 when the list is empty; refreshList keeps it inside the
     * bounds of novels.
     */
    @JvmField var currentIndex = -1
    lateinit var _remoteConfig: RemoteConfigHandler
    @JvmField var downloadService: DownloadService? = null
    @JvmField var serviceConnection: ServiceConnection? = null
    lateinit var _adFrame: FrameLayout
    lateinit var _bannerAdMan: Bp
    /**
     * Stays 0 until pickRandomAdGap sets it; any positive value makes showInterstitial skip the
     * ad.
     */
    @JvmField var randomAdGap: Int = 0
    lateinit var _fullAdManAfPlay: AdHolder
    lateinit var _fullAdManAfSearch: AdHolder
    lateinit var _tempDir: String
    lateinit var adapter: HomeListAdapter
    lateinit var _listView: ListView
    lateinit var statusLayout: LinearLayout
    lateinit var statusText: TextView
    @JvmField val novels = ArrayList<ContentInfo>()
    lateinit var firstButton: BootstrapButton
    lateinit var fifthButton: BootstrapButton
    lateinit var thirdButton: BootstrapButton
    lateinit var fourthButton: BootstrapButton
    var pendingHint: StoryLink? = null
    /**
     * Not referenced by any method in this class.
     */
    val lock = NovelScraper()
    @JvmField var pendingDialog: AlertDialog? = null
    val rubiDicDir = "rubi_dic"
    val rubiDicFileName = "default_rubidic.txt"

    companion object {
        // コンテンツの保存場所
        lateinit var contentDir: String

        @JvmField var isTestMode = false

        const val TAG = "MeltaniaTTS"
    }

    /**
     *
     * 画面表示を更新する
     *
     */
    fun setProgressVisible(visible: Boolean) {
        // The Handler is created in onCreate on the main thread, so posting here runs the UI
        // update on the main thread even when a download callback calls from elsewhere.
        _handler.post(
            DownloadProgressUpdate(visible, this, 1, 1, "", "")
        )
    }

    /**
     * Handed to the running DownloadService in loadNovels so progress for an in-progress download
     * reaches this screen.
     */
    @JvmField val downloadListener = HomeEventListener(this, 0)

    fun startDownload(contentInfo: ContentInfo) {
        // The progress view is shown before the service starts, so feedback appears even if
        // binding is slow.
        setProgressVisible(true)
        val intent = Intent(this, DownloadService::class.java)
        intent.putExtra("TempDir", _tempDir)
        startForegroundService(intent)
        val conn = DownloadConnection(this, contentInfo, 1)
        // The connection is kept only when bindService succeeds, so onPause never unbinds a
        // connection that was never bound.
        if(bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            serviceConnection = conn
        }
    }

    fun showDialog(title: String, msg: String,
                           listener: DialogInterface.OnClickListener?) {
        _handler.post(MessageDialogRunnable(this, title,
            msg, listener, 6))
    }

    /**
     * Runs only after three days since the stored install time or in test mode; random() picks
     * uniformly from randomChoices, so 4 is twice as likely as 3 or 5.
     */
    fun pickRandomAdGap() {
        if(isInstalledOverThreeDays() || isTestMode) {
            randomAdGap = randomChoices.random()
            runOnUiThread(HomeActionRunnable(this, 4))
        }
    }

    fun configureBanner() {
        // All three values come from remote config as strings and are converted with toInt, so a
        // non-numeric value throws NumberFormatException.
        var interval = (_remoteConfig.target as FeatureFlags).b("banner_home_interval_sec").toInt()
        var mode = (_remoteConfig.target as FeatureFlags).b("collapsible_banner_home_mode").toInt()
        var delay = (_remoteConfig.target as FeatureFlags).b("collapsible_banner_home_enable_delay_sec").toInt()
        // Test mode replaces the remote values with fixed ones, passed to the banner in the order
        // mode, delay, interval.
        if (isTestMode) {
            mode = 2
            delay = 15
            interval = 30
        }
        _bannerAdMan.b(mode, delay, interval)
    }

    fun configureInterstitial() {
        // These are static settings on AdHolder, so they apply to both the after-play and the
        // after-search holders; test mode sets the interval to 0.
        AdHolder.interval = if (isTestMode) {
            0
        } else {
            (_remoteConfig.target as FeatureFlags).b("interstitial_interval").toInt()
        }
        AdHolder.closeButtonSec = (_remoteConfig.target as FeatureFlags).b("interstitial_close_button_sec").toInt()
    }

    fun openSearch() {
        // Remote config decides whether search is available; when it is, the URL of every loaded
        // novel goes to SearchActivity as ContentUrlList.
        if ((_remoteConfig.target as FeatureFlags).a("meltania_server_available")) {

            // 既存小説
            val urlList = ArrayList<String>()
            for (otherContentInfo in novels) {
                urlList.add(otherContentInfo.url)
            }

            // 小説の検索画面を表示する
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra("ContentUrlList", urlList)
            startActivityForResult(intent, requestSearch)
        } else {
            // When the server is unavailable, the reason text from remote config is shown and a
            // fresh fetch is started with no callback, so a later tap can see an updated flag.
            showDialog("", (_remoteConfig.target as FeatureFlags).c("meltania_server_unavailable_reson"), null)

            // Remote configを再取得する
            _remoteConfig.fetchConfig(null)
        }
    }

    fun loadNovels() {
        // 小説フォルダからコンテンツ情報を読み込む
        // キーの順に並べる
        val map = TreeMap<Long, ContentInfo>()
        val folders = File(contentDir).listFiles()
        folders.forEach {
            if(it.isDirectory) {
                val path = it.absolutePath + "/info.txt"
                // Folders without an info.txt file, and files whose ContentInfo.load returns null,
                // are skipped.
                if(File(path).isFile) {
                    val contentInfo = ContentInfo.load(path)
                    if(contentInfo != null) {
                        map[contentInfo.downloadTime] = contentInfo
                    }
                }
            }
        }
        novels.clear()
        for(entry in map.values) {
            // Inserting each entry at index 0 reverses the ascending map order. For example, times
            // 100, 200 and 300 give novels in the order 300, 200, 100, newest first.
            novels.add(0, entry)
        }

        // ダウンロード中のものは除く（サービスが動いているハズなので）
        val downloading = downloadService?.progressListener
        if(downloading != null) {
            // The item the service is currently downloading is removed from the list so it does
            // not appear while the download is still running.
            novels.remove(downloading)
        }

        // 画面更新
        refreshList()

        // 処理中ならリスナーを設定する
        if(downloadService?.downloadInProgress == true) {
            // When a download is running, the progress view is shown and downloadListener is
            // handed to the service; otherwise the progress view is hidden.
            setProgressVisible(true)
            downloadService!!.downloadState = downloadListener
        } else {
            setProgressVisible(false)
        }

    }

    fun refreshList() {
        if (novels.size > 0) {
            // An out-of-range index is reset to 0 when the list is not empty. For example, size 3
            // with index 5 gives 0, and size 3 with index -1 also gives 0.
            if (currentIndex < 0 || currentIndex >= novels.size) {
                currentIndex = 0
            }
        }
        // An empty list always ends with -1, so -1 means that no novel is selected.
        if (novels.size == 0) {
            currentIndex = -1
        } else if (currentIndex >= novels.size) {
            currentIndex = novels.size - 1
        }
        // 画面表示を更新
        _handler.post(HomeActionRunnable(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 小説へのリンクを破棄しておく
        pendingHint = null

        if(requestCode == requestSearch) {
            // 小説検索画面からの抜け
            if(resultCode == RESULT_OK) {
                // 小説へのリンクを取得（あるかも）
                val hint = data!!.getSerializableExtra("NovelHint")
                if(hint != null) {
                    pendingHint = (hint as StoryLink)
                } else {
                    // 広告表示
                    showInterstitial(_fullAdManAfSearch)
                }
            }
        } else if(requestCode == requestPlay) {
            // 再生画面からの抜け
            if(resultCode == RESULT_OK) {
                // The after-play ad shows only on RESULT_OK, but the banner frame is made visible
                // again for any result from the play screen.
                showInterstitial(_fullAdManAfPlay)
            }

            _adFrame.visibility = View.VISIBLE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        _handler = Handler()
        _remoteConfig = RemoteConfigHandler(this)

        // コンテンツの保存場所を設定
        contentDir = "${filesDir.absolutePath}/content"
        _tempDir = "${filesDir.absolutePath}/temp"
        FileUtils.makeDirs(contentDir)
        FileUtils.makeDirs(_tempDir)

        // ルビ辞書を保存（常に上書きする）
        val dicDir = "${filesDir.absolutePath}/$rubiDicDir"
        val dicPath = "$dicDir/$rubiDicFileName"
        FileUtils.makeDirs(dicDir)
        var inStream = assets.open(rubiDicFileName)
        try {
            val f = File(dicPath)
            val output = FileOutputStream(f)
            try {
                var buffer = ByteArray(1024)
                while (true) {
                    // read returns -1 at end of stream; only length bytes are written because the
                    // last chunk usually fills only part of the 1024-byte buffer.
                    val length = inStream.read(buffer)
                    if (length == -1) {
                        break //while終わり
                    }
                    //ファイル出力
                    output.write(buffer, 0, length)
                }
                inStream.close()
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ========= バージョンアップチェック =========
        val pkgMan = packageManager
        val currentVer: Int = try {
            pkgMan.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package info lookup fails, currentVer is 0; with a saved version of 0 as
            // well, the whole first-install and upgrade block is skipped.
            0
        }
        var prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val savedVer = prefs.getInt("pref_saved_version_code", 0)

        if (currentVer != savedVer) {
            // バージョン変わった！
            if (savedVer == 0) {
                println("MeltaniaTTS: 新規インストール")

                // ダイアログ
                showDialog("", "画面右上の「＋」ボタンから、小説を追加できます。", null)

                // デフォルトコンテンツを展開
                val inStream2 = assets.open("contents.zip")
                val rootDir = contentDir
                try {
                    val zis = ZipInputStream(inStream2)
                    var entry = zis.nextEntry
                    while (entry != null) {
                        // Each entry name is joined to contentDir; for a file entry the parent
                        // folder is taken from everything before the last '/'. For example,
                        // "a/b/info.txt" creates "<contentDir>/a/b" before writing.
                        val outPath = "$rootDir/${entry.name}"
                        if (entry.isDirectory) {
                            FileUtils.makeDirs(outPath)
                        } else {
                            // ディレクトリ作る
                            val slashIndex = outPath.lastIndexOf('/')
                            FileUtils.makeDirs(outPath.substring(0, slashIndex))

                            // ファイルに書き込み
                            val f = File(outPath)
                            // Any existing file is deleted before writing, so re-extracting
                            // replaces it rather than appending to it.
                            FileUtils.deleteFile(f)
                            val fos = FileOutputStream(outPath)
                            val bos = BufferedOutputStream(fos)
                            var buffer = ByteArray(1024)
                            while (true) {
                                val length = zis.read(buffer)
                                if (length == -1) {
                                    break //while終わり
                                }
                                //ファイル出力
                                bos.write(buffer, 0, length)
                            }
                            // closeEntry ends the current entry before nextEntry is read; the
                            // buffered stream is closed so its remaining bytes reach the file.
                            zis.closeEntry()
                            bos.close()
                        }

                        // 次のエントリ
                        entry = zis.nextEntry
                    }
                    zis.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                println("MeltaniaTTS: バージョンアップ：%d => %d".format(savedVer, currentVer))
                val msg = getString(R.string.dialog_msg_upgrade)
                showDialog(getString(R.string.dialog_title_upgrade), msg, null)
            }

            // 広告表示状態をオフにする
            val editor = getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE).edit()
            // The ad-shown flag is reset on every version change, both on install and on upgrade.
            editor.putBoolean(adShownKey, false)
            editor.commit()

            //バージョンコード更新
            val editor2 = PreferenceManager.getDefaultSharedPreferences(this).edit()
            // Storing the current version code makes later launches with the same version skip
            // this whole block; commit writes synchronously.
            editor2.putInt("pref_saved_version_code", currentVer)
            editor2.commit()
        }

        // ========= ログ準備 =========
        FirebaseAnalytics.getInstance(this)

        // バナー広告
        _adFrame = findViewById(R.id.adFrameLayoutHome)
        _bannerAdMan = Bp(this, _handler, _adFrame,
            getString(R.string.banner_admob_id), getString(R.string.banner_admob_id2))
        // The banner manager is given a HomeActionRunnable with code 2 as its callback.
        _bannerAdMan.l = HomeActionRunnable(this, 2)

        // フルスクリーン広告
        _fullAdManAfPlay = AdHolder(this, getString(R.string.fullscreen_admob_id_after_tts))
        _fullAdManAfSearch = AdHolder(this, getString(R.string.fullscreen_admob_id_after_search))

        // ActionBarを隠す
        supportActionBar!!.hide()

        val homeLayout: LinearLayout = findViewById(R.id.homeLayout)

        _listView = findViewById(R.id.listView)
        statusLayout = findViewById(R.id.homeStatusLayout)
        statusText = findViewById(R.id.homeStatusText)

        // リストに表示するものないときはこれ
        _listView.emptyView = findViewById(R.id.emptyListText)

        // アダプタ作成
        adapter = HomeListAdapter(this, this, novels)

        // アダプタを設定
        _listView.adapter = adapter
        _listView.onItemClickListener = ContentItemClickListener(this)

        // アイコンのクリック処理（クリック回数をカウンタで数える）
        val vIcon = findViewById<ImageView>(R.id.vIcon)
        val versionText = findViewById<TextView>(R.id.appVersion)
        // The click counter is a shared IntRef so IconClickListener can change it across clicks;
        // it starts at 1.
        val counter = Ref.IntRef()
        val secretButtonString = 1
        counter.element = secretButtonString
        val silver = Color.rgb(200, 200, 200)
        vIcon.setOnClickListener (IconClickListener(counter, versionText, silver, this))
        if(isTestMode) {
            // In test mode the version text starts in the same silver colour that
            // IconClickListener receives.
            versionText.setTextColor(silver)
        }

        firstButton = findViewById(R.id.firstButton)
        // Each button gets the same listener class; the integer from 0 to 5 selects which action
        // the listener runs.
        firstButton.setOnClickListener(HomeButtonClickListener(this, 0))

        val showFilesButton: BootstrapButton = findViewById(R.id.showFilesButton)
        showFilesButton.setOnClickListener(HomeButtonClickListener(this, 1))

        thirdButton = findViewById(R.id.thirdButton)
        thirdButton.setOnClickListener(HomeButtonClickListener(this, 2))

        fourthButton = findViewById(R.id.fourthButton)
        fourthButton.setOnClickListener(HomeButtonClickListener(this, 3))

        fifthButton = findViewById(R.id.fifthButton)
        fifthButton.setOnClickListener(HomeButtonClickListener(this, 4))

        val shareButton: BootstrapButton = findViewById(R.id.shareButton)
        shareButton.setOnClickListener(HomeButtonClickListener(this, 5))

        // 通知権限を取得（ステータスバーに進捗情報を表示するために必要）
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val b1 = notificationManager.areNotificationsEnabled()
        // The permission dialog appears on a version-changed launch when notifications are off, or
        // whenever the system reports that a rationale should be shown.
        val b2 = savedVer != currentVer && !b1  // 起動時に通知権限が無かったら
        val b3 = shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
        if(b2 || b3) {
            val title = "通知の許可"
            val msg = "ステータスバーに再生中やダウンロード中の小説の情報を表示できます。\n便利なので表示することをお勧めいたします。\n表示するには、次のダイアログで通知の許可を与えてください。"
            showDialog(title, msg, HomeDialogListener(this, 2))
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        // Unbinds only when a service reference and a connection are both held; nulling the
        // connection afterwards stops a second unbind on the next pause.
        if(downloadService != null) {
            if(serviceConnection != null) {
                unbindService(serviceConnection!!)
                serviceConnection = null
            }
        }
    }

    public override fun onResume() {
        super.onResume()

        // 小説情報があるなら直接検索からDLする
        if(pendingHint != null) {
            val url = pendingHint!!.url
            val episode = pendingHint!!.position
            val tocKnown = pendingHint!!.downloaded
            // The link's fields are copied into a new StoryLink before pendingHint is cleared, so
            // a later onActivityResult cannot change the link being used.
            val hint = StoryLink(tocKnown, url, episode)

            // リンクをクリア
            pendingHint = null

            // 画面を更新しておく
            currentIndex = -1
            // Setting the index to -1 and then refreshing selects the first novel, or leaves -1
            // when the list is empty.
            refreshList()

            // When the link already knows its table of contents and episode, the download starts
            // directly; otherwise a non-cancellable progress dialog is shown while the table of
            // contents is fetched.
            if(tocKnown) {
                // 目次と話数が分かっている場合
                // 目次取得無しでダウンロード開始
                val service = DownloadService()
                service.tempDir = _tempDir
                service.startDownload(url, DownloadCallback(this, hint))
            } else {
                // 目次を取得してからダウンロード

                // プログレスダイアログ
                val builder = AlertDialog.Builder(this)
                builder.setMessage("目次を取得中...")
                builder.setCancelable(false)
                runOnUiThread(ProgressDialogRunnable(this, 25, builder))

                // TOCを取得
                val service = DownloadService()
                service.tempDir = _tempDir
                service.startDownload(url, ResultCallback(this, url, hint, 27))
            }

        } else {
            // サービスへの参照をクリアする
            downloadService = null
            serviceConnection = null

            // ===== サービスにバインド =====
            // DownloadService（動いてるかもしれない）を開始する
            val conn = DownloadConnection(this, null, 1)
            val intent = Intent(this, DownloadService::class.java)
            intent.putExtra("TempDir", _tempDir)
            // loadNovels is called here only when bindService returns false.
            if(!bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                // 今は動いてない
                // 小説一覧などを取得するだけ
                loadNovels()
            }
        }

    }

    public override fun onStart() {
        super.onStart()

        val now = System.currentTimeMillis()

        // Remote configデータを取得開始
        _remoteConfig.fetchConfig(HomeActionRunnable(this, 0))
    }

    public override fun onStop() {
        super.onStop()
        // バナーの更新を止める
        val refreshTask = _bannerAdMan.h as BannerRefreshTask?
        if (refreshTask != null) {
            (_bannerAdMan.f as Handler).removeCallbacks(refreshTask)
        }
        _bannerAdMan.d = false
    }

    /**
     * @param v ビュー
     */
    fun showOptionMenu(v: View) {
        // The menu is inflated into the popup's MenuBuilder so items can be removed before the
        // popup is shown.
        val popup = rd(this, v)
        val inflater = SupportMenuInflater(this)
        inflater.inflate(R.menu.home_option_menu, popup.c as MenuBuilder)

        // 条件を満たさない場合はサーバ設定の項目を消す
        if (!_remoteConfig
                .isIdInCsv(android.os.Build.VERSION.SDK_INT)
        ) {
            (popup.c as MenuBuilder).removeItem(R.id.showPublicServerSettingsButton)
        }

        popup.g = HomeEventListener(this, 3)

        (popup.f as MenuPopupHelper).show()
    }
    /**
     * アプリが3日以上インストールされてるかを調べる
     *
     * @return インストールから3日以上経過していればtrue
     */
    fun isInstalledOverThreeDays() : Boolean {
        //インストールされてから3日経っているか
        val inst = (this.getApplicationContext() as MyApplication).getLastUpdateTime()
        // Elapsed time is measured from MyApplication.getLastUpdateTime(); 86,400,000 ms is one
        // day, so the threshold is 259,200,000 ms. For example, 2.5 days, or 216,000,000 ms,
        // returns false.
        val length = System.currentTimeMillis() - inst
        val delta = 1.0 * length / 86400000
        println("#### 現在インストールから%.2f日経過".format(delta))
        return length >= 86400000L * 3
    }

    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        okClick: DialogInterface.OnClickListener?,
        ngClick: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(this)
        // An empty title or message is left out of the dialog instead of being set as blank text.
        if(title.isNotEmpty()) {
            builder.setTitle(title)
        }
        if(message.isNotEmpty()) {
            builder.setMessage(message)
        }
        builder.setPositiveButton("OK", okClick)
        builder.setNegativeButton("キャンセル", ngClick)
        // The dialog cannot be cancelled, so the user has to choose OK or cancel; it is posted
        // through the main-thread handler so callers on any thread can use it.
        builder.setCancelable(false)
        _handler.post(ShowDialogRunnable(builder, 0))
    }

    fun showInterstitial(holder: AdHolder) {
        // An ad shows only when the install-age or test-mode gate passes and randomAdGap is still
        // 0.
        if(isInstalledOverThreeDays() || isTestMode) {
            if (randomAdGap > 0) {
                return
            }

            holder.show()
        }
    }
}
