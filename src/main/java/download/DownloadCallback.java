/*
 * Turns a short story's fetched page into a stored novel in one pass. It parses the page as a
 * short work, saves the page text as episode 0, marks that episode Downloaded, saves the info, and
 * reports one of one done. Any failure shows an error and reloads the home list instead.
 */
package download;

import com.alvemex.androidapp.naroutts.HomeActivity;

import app.meltania.tts.ContentInfo;
import app.meltania.tts.DownloadState;
import app.meltania.tts.StatusListener;
import app.meltania.tts.StoryEntry;
import app.meltania.tts.StoryLink;
import app.meltania.tts.TaskStatus;
import app.novel.NovelScraper;

/**
 * Receives a short story's page: the story is stored at once as the novel's only episode, with
 * no table of contents to fetch.
 */
public final class DownloadCallback implements StatusListener {
    public final HomeActivity activity;
    public final StoryLink hint;

    public DownloadCallback(HomeActivity activity, StoryLink hint) {
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public void onStatusChanged(TaskStatus status, String message) {
        ContentInfo info = status == TaskStatus.SUCCEED
                ? NovelScraper.fetchNovelInfo(hint.url, message, null, true, null) : null;
        if (info == null) {
            activity.showDialog("ダウンロードエラー", "作品を取得できませんでした。", null);
            activity.runOnUiThread(activity::loadNovels);
            // Returning here keeps a failed fetch from writing any file.
            return;
        }
        NovelScraper.saveNovelText(message, info.contentFilePath(0), true);
        ((StoryEntry) info.storyList.get(0)).state = DownloadState.Downloaded;
        // The state is set before save, so the stored info already records the episode as held.
        info.save();
        activity.downloadListener.showDownloadResult(TaskStatus.SUCCEED, info.title, "", 1, 1);
    }
}
