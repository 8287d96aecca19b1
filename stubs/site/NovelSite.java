/*
 * Serves made-up novels from a local HTTP server that the constructor starts, using pages built as
 * strings by the static helpers. handle splits the path, so "/code/" gives a table of contents,
 * two episodes per page, with the page number taken from a "p=N" query. For a short story,
 * "/code/" gives the whole story instead. "/code/N/" gives episode N of a serial novel, and any
 * other path gets a 404 page.
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the web novel site, which can't be reached from here. It serves, on this machine,
 * pages in the HTML that the app reads (NovelScraper, SearchActivity.viewSource): a serial novel's
 * table of contents over several pages, its episode pages, and a short story. The novels are made
 * up here. Start it with: java -cp target/classes site.NovelSite [port] (8765 unless given).
 */
public final class NovelSite {
    private static final int EPISODES_PER_PAGE = 2;

    /** A novel the site holds: code, title, author, episode titles (one for a short story). */
    public static final class Novel {
        public final String code;
        public final String title;
        public final String author;
        public final boolean shortStory;
        public final List<String> episodes = new ArrayList<>();

        public Novel(String code, String title, String author, boolean shortStory, String... episodes) {
            this.code = code;
            this.title = title;
            this.author = author;
            this.shortStory = shortStory;
            this.episodes.addAll(List.of(episodes));
        }
    }

    public final Map<String, Novel> novels = new TreeMap<>();
    public final HttpServer server;

    public NovelSite(int port) throws IOException {
        novels.put("n0001aa", new Novel("n0001aa", "雨の駅の朗読", "見本作者", false,
                "第一話　雨の駅", "第二話　灯りの町", "第三話　終着駅"));
        novels.put("n1000aa", new Novel("n1000aa", "灯台守と七つの星", "北見", false,
                "灯台の朝", "嵐の夜", "星の地図", "港の少年", "七つ目の星"));
        novels.put("n2000bb", new Novel("n2000bb", "雪の日の手紙", "南原", true, "雪の日の手紙"));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        NovelSite site = new NovelSite(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Novel site on " + site.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getQuery();
        Novel novel = parts.length > 1 ? novels.get(parts[1]) : null;
        String page = null;
        if (novel != null && parts.length == 2) {
            page = novel.shortStory ? shortStoryPage(novel) : indexPage(novel, query == null ? 1 : Integer.parseInt(query.substring(2)));
        } else if (novel != null && parts.length == 3 && !novel.shortStory) {
            int number = Integer.parseInt(parts[2]);
            page = number >= 1 && number <= novel.episodes.size() ? episodePage(novel, number) : null;
        }
        byte[] body = (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String head(Novel novel) {
        return "<html><head><meta charset=\"UTF-8\"><title>" + novel.title + "</title></head><body>\n";
    }

    private static String impressionLink(Novel novel) {
        return "<a href=\"https://novelcom.syosetu.com/impression/list/ncode/" + novel.code + "/\">感想</a>\n";
    }

    private static String author(Novel novel) {
        return "<div class=\"p-novel__author\">作者：<a href=\"/user/" + novel.code + "/\">" + novel.author + "</a></div>\n";
    }

    private String indexPage(Novel novel, int page) {
        int pages = (novel.episodes.size() + EPISODES_PER_PAGE - 1) / EPISODES_PER_PAGE;
        StringBuilder html = new StringBuilder(head(novel));
        html.append("<h1 class=\"p-novel__title\">").append(novel.title).append("</h1>\n");
        html.append(author(novel));
        html.append("<div id=\"novel_ex\" class=\"p-novel__summary\">").append(novel.title).append("のあらすじ。</div>\n");
        html.append(impressionLink(novel));
        html.append("<div class=\"p-eplist\">\n");
        for (int number = (page - 1) * EPISODES_PER_PAGE + 1; number <= Math.min(page * EPISODES_PER_PAGE, novel.episodes.size()); number++) {
            html.append("<div class=\"p-eplist__sublist\">\n<a href=\"/").append(novel.code).append('/').append(number)
                    .append("/\" class=\"p-eplist__subtitle\">\n").append(novel.episodes.get(number - 1)).append("\n</a>\n")
                    .append("<div class=\"p-eplist__update\">2026/01/").append(String.format("%02d", number))
                    .append(" 12:00<span title=\"2026/02/").append(String.format("%02d", number)).append(" 18:00 改稿\">（改稿）</span></div>\n</div>\n");
        }
        html.append("</div>\n<div class=\"c-pager\">\n");
        if (page < pages) {
            html.append("<a href=\"/").append(novel.code).append("/?p=").append(pages).append("\" class=\"c-pager__item c-pager__item--last\">最後へ</a>\n");
        } else if (pages > 1) {
            html.append("<span class=\"c-pager__item c-pager__item--last\">最後へ</span>\n");
        }
        return html.append("</div>\n</body></html>\n").toString();
    }

    /** The story's lines: plain text, one with ruby, and one with characters HTML escapes. */
    private static String body(Novel novel, int number, String title) {
        return "<div class=\"js-novel-text p-novel__text\">\n"
                + "<p id=\"L1\">　" + title + "の始まり。" + novel.title + "の第" + number + "話です。</p>\n"
                + "<p id=\"L2\">　空には<ruby><rb>星</rb><rp>(</rp><rt>ほし</rt><rp>)</rp></ruby>が光っていた。</p>\n"
                + "<p id=\"L3\">　&quot;灯り&quot;を消さないで &amp; 待っていて。</p>\n"
                + "</div>\n";
    }

    private String episodePage(Novel novel, int number) {
        String title = novel.episodes.get(number - 1);
        return head(novel)
                + "<div class=\"p-novel__body\">\n"
                + "<a href=\"/" + novel.code + "/\">目次</a>\n"
                + impressionLink(novel)
                + "<h1 class=\"p-novel__title p-novel__title--rensai\">" + title + "</h1>\n"
                + body(novel, number, title)
                + "</div>\n</body></html>\n";
    }

    private String shortStoryPage(Novel novel) {
        return head(novel)
                + "<h1 class=\"p-novel__title\">" + novel.title + "</h1>\n"
                + author(novel)
                + impressionLink(novel)
                + "<div class=\"p-novel__body\">\n"
                + body(novel, 1, novel.title)
                + "</div>\n</body></html>\n";
    }
}
