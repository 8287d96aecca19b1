/*
 * Scrapes a web novel site's HTML. It pulls the title, author and episode rows from index pages,
 * follows the pager to download and cache further index pages, and turns an episode page into
 * plain text with ruby marks. fetchNovelInfo is the entry point for index data and calls
 * parseTitle, parseAuthor, buildIndexCachePath and parseEpisodeList. parseAuthor and saveNovelText
 * use findElementRange to cut out an element's content by counting nested tags. Apart from the
 * index cache file on disk and the static instance field, the companion functions share no state.
 * The class also carries interface glue that starts a task, reads fields of cast items, rewraps
 * the components of a ComponentRegistrar and launches an ad overlay.
 */
package app.novel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.Rj
import com.google.firebase.components.ComponentRegistrar
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import m1.E_2
import app.meltania.tts.StoryEntry
import app.meltania.tts.DownloadState
import app.meltania.tts.ContentInfo
import app.meltania.tts.ProgressListener
import com.alvemex.androidapp.naroutts.HomeActivity
import app.util.FileUtils

/**
 * Implements four interfaces with no instance state of its own, so every instance behaves the same
 * whichever constructor made it.
 */
class NovelScraper() : n1.d, q1.b_2, q1.c_2, q1.d {

    /**
     * The owner argument is discarded, and construction delegates to the no-argument constructor.
     */
    constructor(owner: n1.e_2) : this()

    /**
     * Builds an n1.c_2 from the given string and calls start on it, then returns true whatever the
     * task later does.
     */
    override fun J1(value: String): Boolean {
        val task: n1.c_2 = n1.c_2(value)
        task.start()

        return true
    }

    /**
     * The cast throws ClassCastException for any item that is not an A.j_2, including null.
     */
    fun f(item: Any?): Int {
        return (item as A.j_2).c
    }

    fun g(item: Any?): Boolean {
        return (item as A.j_2).d
    }

    /**
     * Keeps the registrar's order. A component whose a is null is added unchanged; any other is
     * replaced by an f2.a_2 that copies b, c, d, e and g and takes its factory from s2.d(name, 4,
     * component).
     */
    fun j(registrar: ComponentRegistrar): List<*> {
        val list = ArrayList<Any?>()
        for (entry in registrar.components) {
            var component = entry
            val name = component.a
            if (name != null) {
                val factory = s2.d(name, 4, component)
                component = f2.a_2(name, component.b, component.c, component.d, component.e, factory, component.g)
            }
            list.add(component)
        }
        return list
    }

    companion object {
        @JvmField
        var instance: NovelScraper? = null

        @JvmStatic
        fun parseAuthor(doc: String): Array<String> {
            var authorUrl: String = ""
            var author: String = ""

            val r = findElementRange(doc, "div", "p-novel__author")
            if (r.first >= 0) {
                val sub = doc.substring(r)
                val m = Regex(".*?<a href=\"([^\"]+?)\">(.+?)</a>", RegexOption.DOT_MATCHES_ALL).find(sub, 0)
                if (m != null) {
                    author = m.groupValues[2]
                    authorUrl = m.groupValues[1]
                } else {
                    if (sub.startsWith("作者：")) {
                        authorUrl = ""
                        author = sub.substring(3).trim()
                    } else {
                        authorUrl = ""
                    }
                }
            } else {
                authorUrl = ""
            }
            return arrayOf(author,authorUrl)
        }

        @JvmStatic
        fun parseTitle(doc: String): String {
            val titleRegex =
                Regex("<h1 class=\"p-novel__title\">(.+?)</h1>")

            val m = titleRegex.find(doc, 0)
            return if (m == null) "" else m.groupValues[1]
        }

        @JvmStatic
        fun buildIndexCachePath(url: String): String {
            val pathPattern =
                Regex("^.+?://[^/]+/([^/]+)/")
            val dirName: String = pathPattern.replace(url, "$1")
            return HomeActivity.contentDir + "/" + dirName + "/indexPageSrcCache.json"
        }

        // Parses the episode rows of one index page and appends them to list; false when a row can't be read
        @JvmStatic
        fun parseEpisodeList(url: String, html: String, list: ArrayList<StoryEntry>): Boolean {
            val listPos = html.indexOf("<div class=\"p-eplist\">")
            if (listPos < 0) { return false }
            // Starts one character past the list div, which drops its leading "<". Later searches
            // only need the text after it.
            val story_summary = html.substring(listPos + 1)

            val regexrow = Regex("<div [^>]*?class=\"[^\"]*?p-eplist__sublist[^>]*?>")
            // rows[0] is whatever comes before the first sublist div, so only rows from index 1 on
            // are episodes.
            val rows = regexrow.split(story_summary)
            if (rows.size < 2) {
                return false
            }

            val episodes = ArrayList<StoryEntry>()
            // 各話のあらすじ
            for (row in rows.subList(1, rows.size)) {

                val baseUrl: String = Regex("^(.+?://[^/]+)/.*").replace(url, "$1")

                var episode: StoryEntry? = null
                // Takes the first link in the row. The title is the text between the tags with
                // surrounding whitespace trimmed; entities and inner tags are left as they are.
                val rowmatch = Regex("<a href=\"([^\"]+?)\"[^>]*?>\\s*(.+?)\\s*</a>").find(row, 0)
                if (rowmatch != null) {
                    val partUrl: String = rowmatch.groupValues[1]
                    val read_url: String = baseUrl + partUrl
                    val title: String = rowmatch.groupValues[2]

                    val tregex = Regex("/.+?/(.+?)/")
                    val tmatch = tregex.find(partUrl, 0)
                    if (tmatch != null) {
                        // The second path segment is the episode number, so "/abc/12/" gives 12. A
                        // non-numeric segment makes toInt throw NumberFormatException.
                        val number: Int = tmatch.groupValues[1].toInt()

                        // Reads the date and time from a span title made of digits and slashes, a
                        // space, then digits and colons. A row without it keeps an empty update
                        // string.
                        val regex3 = Regex("<span title=\"([0-9/]+ [0-9:]+)")
                        val titleMatch = regex3.find(row, 0)
                        val epUpdateStr = if (titleMatch == null) "" else titleMatch.groupValues[1]

                        episode =
                            StoryEntry(
                                number,
                                title,
                                epUpdateStr,
                                read_url,
                                DownloadState.None
                            )
                    }
                }

                if (episode != null) {
                    episodes.add(episode)
                } else {
                    // 話数の取得失敗
                    return false
                }
            }
            // Rows are gathered in a local list first, so a failing row leaves the caller's list
            // untouched rather than half filled.
            list.addAll(episodes)
            return true
        }

        // Range of the content of the first matching element, taking nested tags of the same name into account
        @JvmStatic
        fun findElementRange(html:String, tag: String, attr: String): IntRange {

            // attr is inserted into the pattern unescaped and may match anywhere inside the tag.
            // "p-novel__title" therefore also matches an h1 whose class is
            // "p-novel__title--rensai".
            val sp = "<${tag} [^>]*?${attr}[^>]*?>"

            // When the opening tag is not found, the result is the empty range 0..-1.
            val start = Regex(sp).find(html, 0)
                ?: return 0..-1

            var nestNum: Int = 0
            val nestContentMin: Int = start.range.first + start.value.length
            val closeTag = "</${tag}>"
            // Counts only opening tags followed by a space, so a bare "<div>" inside the content
            // does not raise the nesting level.
            val nestContext = Regex("<${tag} |" + closeTag)

            var searchPos = nestContentMin
            while (true) {

                val m = nestContext.find(html, searchPos) ?: return nestContentMin.. html.lastIndex
                val matchStart = m.range.first
                val matchEnd = m.range.last

                // In <div class="x">a<div class="y">b</div>c</div> the inner opening makes nestNum
                // 1, the first close brings it back to 0, and the second close ends the range. The
                // range covers "a<div class="y">b</div>c".
                if (m.value == closeTag) {
                    if (nestNum == 0) {
                        // The range stops before the closing tag. An element with no content
                        // yields first..first-1, which callers treat as empty.
                        return nestContentMin.. (matchStart-1)
                    }
                    nestNum--
                } else {
                    nestNum++
                }
                searchPos = matchEnd + 1
            }
        }

        @JvmStatic
        fun saveNovelText(
            html: String, dstPath: String, shortStory: Boolean
        ) {

            // The text is written as the title, a blank line, then one line per body paragraph.
            val strBuf: StringBuffer = StringBuffer()

            // 本文
            val title: String
            if (!shortStory) {
                val r = findElementRange(html, "h1", "p-novel__title--rensai")
                title = if (r.isEmpty()) "" else html.substring(r).trim()
            } else {
                val r = findElementRange(html, "h1", "p-novel__title")
                title = if (r.isEmpty()) "" else html.substring(r).trim()
            }

            strBuf.append("${title}\n\n")
            val contentSp = "<div class=\"js-novel-text p-novel__text\">"
            val cPos = html.indexOf(contentSp)
            if(cPos >= 0) {
                // Splitting starts at the body div, so anything before it is never examined.
                val lines = html.substring(cPos).split("\n")
                var readLine = false;
                for (line in lines) {
                    // Lines before the first paragraph are skipped. The first non-paragraph line
                    // after reading has begun ends the body.
                    if (line.startsWith("<p id=\"L")) {
                        // The search starts at index 8, right after the eight-character prefix <p
                        // id="L, to find the end of the opening p tag. A paragraph without it
                        // stops reading altogether.
                        val contentRangeTop = line.indexOf(">", 8)
                        if (contentRangeTop >= 0) {
                            readLine = true;
                            // rb tags are removed first so that the ruby pattern sees the base
                            // text directly before <rt>. For example, <ruby>AB<rt>ab</rt></ruby>
                            // becomes ｜AB《ab》.
                            val str = line.replace("<rb>","").replace("</rb>","");
                            val searchReg = Regex("<ruby>([^<]+).*?<rt>(.+?)</rt>.*?</ruby>")
                            val replaceReg = "｜$1《$2》";
                            // "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
                            strBuf.append(
                                str
                                    .replace(searchReg, replaceReg)
                                    .replace(Regex("<[^>]*?>"),"")
                                    .replace("&quot;","\"")
                                    .replace("&apos;","'")
                                    .replace("&lt;","<")
                                    .replace("&gt;",">")
                                    .replace("&amp;","&")
                                 +

                                    "\n"
                            )
                        } else {
                            break;
                        }
                    } else if (readLine) {
                        break;
                    }
                }
            }

            // The file is written even when no body div was found, in which case it holds only the
            // title and the blank line.
            FileUtils.writeText(dstPath, strBuf.toString())


        }

        @JvmStatic
        fun fetchNovelInfo(
            url: String, src: String,
            cacheDir: String?, shortStory:Boolean,
            progress: ProgressListener?
        ): ContentInfo? {

            val nucodeSp = "href=\"https://novelcom.syosetu.com/impression/list/ncode/"
            val ncodePos: Int = src.indexOf(nucodeSp)
            if (ncodePos < 0) { return null }

            val ncodeStart = ncodePos + nucodeSp.length
            // The code is the text between the link prefix and the next slash, so "abc/..." gives
            // "abc". If no slash follows, indexOf returns -1 and substring throws.
            val ncode = src.substring(ncodeStart, src.indexOf("/", ncodeStart))

            val title: String
            var author: String
            val storySummaryList: ArrayList<StoryEntry> = ArrayList()
            if (!shortStory) {
                // 通常のストーリを処理

                val titlePos = src.indexOf("<div class=\"p-eplist__sublist\">")
                if (titlePos < 0) { return null }
                // Title and summary are searched only before the first episode row, while the
                // author is searched in the whole page.
                val siteTopInfo: String = src.substring(0,titlePos)

                // タイトル
                title = parseTitle(siteTopInfo)
                if (title.isEmpty()) { return null }

                // 作者
                val result = parseAuthor(src)
                author = result[0]

                // あらすじ
                val m = Regex("(<div id=\"novel_ex\" class=\"p-novel__summary\">[\\s\\S]*?</div>)")
                    .find(siteTopInfo, 0)
                if (m != null) {
                    val description_out_of_range = m.groupValues[1]
                }

                // ページャ
                val pagerLast = src.indexOf("class=\"c-pager__item c-pager__item--last\"")

                var pageNum: Int
                if (pagerLast == -1) {
                    pageNum = 1
                } else {
                    // Checks the six characters before the class attribute. A span there means the
                    // last-page item is not a link, so the current page is the last one and its
                    // number comes from the text after "/?p=" in url.
                    val pagerLastPos = src.substring(pagerLast - 6, pagerLast)
                    if (pagerLastPos == "<span ") {
                        // 最終ページ
                        val urlpos: Int =
                            url.lastIndexOf("/?p=")
                        val lastPageUrl: String =
                            if (urlpos == -1) url

                            else url.substring(urlpos + 4, url.length)
                        pageNum = lastPageUrl.toInt()
                    } else {
                        val pageNumberPos = src.lastIndexOf("/?p=", pagerLast) + 4
                        // For <a href="/abc/?p=7" class="c-pager__item c-pager__item--last",
                        // pagerLast points at "class". The end index pagerLast - 2 stops just
                        // before the closing quote of the href, and the start is just after the
                        // last "/?p=", which gives 7.
                        pageNum = src.substring(pageNumberPos, pagerLast - 2).toInt()
                    }
                }

                val parsedEpisodes: ArrayList<StoryEntry> = ArrayList()
                var episodes: ArrayList<StoryEntry>? = parsedEpisodes
                if (pageNum == 1) {
                    if (!parseEpisodeList(url, src, parsedEpisodes)) {
                        episodes = null
                    }
                } else {
                    // Every page, including the one already held in src, is fetched again from the
                    // query-less URL with ?p=1 up to ?p=pageNum.
                    val pageBaseUrl: String = url.substringBefore("?")
                    val cachePath = buildIndexCachePath(url)

                    // Index pages downloaded before, keyed by page URL
                    val pageCache: MutableMap<String, String>
                    if (File(cachePath).exists()) {
                        pageCache = try {
                            @Suppress("UNCHECKED_CAST")
                            val cached = ObjectMapper().readValue(File(cachePath), Map::class.java) as Map<String, String>
                            LinkedHashMap(cached)
                        } catch (e: Exception) {
                            File(cachePath).delete()
                            LinkedHashMap()
                        }
                    } else {
                        pageCache = LinkedHashMap()
                    }

                    val siteInfoPages: ArrayList<String> = ArrayList()
                    var downloadFailed = false
                    var page = 1
                    while (page <= pageNum) {
                        val pageUrl = pageBaseUrl + "?p=" + page
                        // The listener gets the one-based page number and the total before each
                        // page is loaded.
                        progress?.onProgress(page, pageNum)

                        // The last page is always downloaded again
                        var pageSrc: String? = if (page == pageNum) null else pageCache[pageUrl]
                        if (pageSrc == null) {
                            pageSrc = try {
                                val connection = URL(pageUrl).openConnection() as HttpURLConnection
                                connection.allowUserInteraction = false
                                connection.instanceFollowRedirects = true
                                connection.requestMethod = "GET"
                                connection.connect()
                                // Any status other than 200 is turned into an exception, so the
                                // page counts as failed and the loop stops.
                                if (connection.responseCode != 200) {
                                    throw Exception()
                                }
                                val input = DataInputStream(connection.inputStream)
                                val bytesOut = ByteArrayOutputStream()
                                val output = DataOutputStream(BufferedOutputStream(bytesOut))
                                val buf = ByteArray(40960)
                                Thread.sleep(50L)
                                var read = input.read(buf)
                                while (-1 != read) {
                                    output.write(buf, 0, read)
                                    read = input.read(buf)
                                }
                                input.close()
                                output.close()
                                connection.disconnect()
                                // Decodes the bytes with the platform's default charset.
                                bytesOut.toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // Only successfully downloaded pages that are not the last page are
                            // added to the cache.
                            if (pageSrc != null && page != pageNum) {
                                pageCache[pageUrl] = pageSrc
                            }
                        }
                        if (pageSrc == null) {
                            // ページのダウンロード失敗
                            downloadFailed = true
                            break
                        }
                        siteInfoPages.add(pageSrc)
                        page++
                    }

                    if (!downloadFailed) {
                        // The cache is written only after every page has loaded. The parent
                        // directory is created first, and the written map keeps entries from
                        // earlier runs.
                        FileUtils.makeDirs(cachePath.substring(0, cachePath.lastIndexOf('/')))
                        ObjectMapper().writeValue(File(cachePath), pageCache)

                        // 各ページの処理
                        for (siteInfo in siteInfoPages) {
                            // A single unparseable page fails the whole index. Entries already
                            // appended to parsedEpisodes are discarded through the null marker.
                            if (!parseEpisodeList(url, siteInfo, parsedEpisodes)) {
                                episodes = null
                                break
                            }
                        }
                    } else {
                        episodes = null
                    }
                }

                if (episodes == null || episodes.size == 0) {
                    // On any failure, or an index with no episodes, the cache file is removed so
                    // that the next call downloads every page again.
                    val cachePath = buildIndexCachePath(url)
                    if (File(cachePath).exists()) {
                        File(cachePath).delete()
                    }
                    return null
                }
                storySummaryList.addAll(episodes)
            } else {
                // 短編を処理

                // タイトル
                title = parseTitle(src)
                if (title.isEmpty()) { return null }

                // 作者
                val result = parseAuthor(src)
                author = result[0]

                // A short story is represented as one entry numbered 1 with an empty date and an
                // empty URL.
                storySummaryList.add(StoryEntry(1, title, "", "", DownloadState.None))

            }

            // The download time is wall-clock milliseconds at the moment the result is built.
            val modifiedTime = System.currentTimeMillis()
            return ContentInfo().apply {
                code = ncode
                this.url = url
                this.title = title
                this.author = author
                this.downloadTime = modifiedTime
                this.curPos = 0
                // -1 marks that nothing has been read yet; curPos and storyIndex start at
                // 0.
                this.length = -1
                this.minStoryIndex = 0;
                this.storyIndex = 0;
                this.storyList = storySummaryList
                this.storyType = if (shortStory) 1 else 0
            }
        }

        /**
         * When adOverlay.m is 4 and adOverlay.d is null, it calls o on c and v on w if they are
         * present, then passes a context, b, k and b?.k to k2.e_2.n. Otherwise it sends an Intent
         * through E_2.p.
         */
        @JvmStatic
        fun launchAdOverlay(
            context: Context,
            adOverlay: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            if (adOverlay.m == 4
                && adOverlay.d == null
            ) {
                val listener = adOverlay.c
                if (listener != null) {
                    listener.o()
                }
                val callback: Rj? = adOverlay.w
                callback?.v()


                val activity = adOverlay.f.F1()
                val launchInfo = adOverlay.b
                // The activity returned by f.F1() is used only when b is present, b.l is set and
                // the activity is non-null; in every other case the given context is used.
                val launchContext = if (launchInfo != null && launchInfo.l && activity != null) {
                    activity
                } else {
                    context
                }
                val unused =
                    i1.k_2.A.a
                k2.e_2.n(
                    launchContext,
                    launchInfo,
                    adOverlay.k,
                    launchInfo?.k
                )
            } else {
                val intent = Intent()
                // setClassName takes the package from the given context, so the target class is
                // looked up inside the calling app.
                intent.setClassName(context, "com.google.android.gms.ads.AdActivity") 
                intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.o.f) 
                intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened) 
                // The overlay parcel is wrapped in a one-entry Bundle, and that Bundle is then
                // stored as an extra under the same key.
                val bundle = Bundle(1)
                bundle.putParcelable(
                    "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
                    adOverlay
                )
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle) 

                // The extra flag is added only when the context is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(268435456) 

                }
                run {
                    val unused =
                        i1.k_2.A.c
                    E_2.p(
                        context,
                        intent
                    ) 
                }

            }
        }

    }

}
