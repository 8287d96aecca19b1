/*
 * Fetches one page synchronously inside run, so it must run off the UI thread, and the listener is
 * called on that same thread. The page goes through a fixed file in the temp folder and reaches
 * the listener as UTF-8 text. Any failure is reported as ERROR carrying the url.
 */
package app.meltania.tts;

import com.alvemex.androidapp.naroutts.DownloadService;

import java.nio.charset.StandardCharsets;

import app.util.FileUtils;

/**
 * The download service's page fetch, run on its own thread: the page at url is fetched
 * into the temp folder and its source handed to the listener, or the url with ERROR when it
 * can't be had. It uses only the service's temp folder, so a service made with new serves.
 */
public final class PageFetchRunnable implements Runnable {
    public final DownloadService service;
    public final String url;
    public final StatusListener listener;

    public PageFetchRunnable(DownloadService service, String url, StatusListener listener) {
        this.service = service;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        String path = service.tempDir + "/page.txt";
        // A failed download and an unreadable file both leave page null, so both end as ERROR.
        byte[] page = DownloadService.Companion.downloadFile(url, path) ? FileUtils.readBytes(path) : null;
        if (page == null) {
            listener.onStatusChanged(TaskStatus.ERROR, url);
        } else {
            // The bytes are decoded as UTF-8 whatever charset the page declares.
            listener.onStatusChanged(TaskStatus.SUCCEED, new String(page, StandardCharsets.UTF_8));
        }
    }
}
