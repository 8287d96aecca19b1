/*
 * Callback for table-of-contents paging progress: the current page and the page count.
 */
package app.meltania.tts;

/**
 * Told which page of a table of contents is being read, out of how many.
 */
public interface ProgressListener {
    void onProgress(int page, int total);
}
