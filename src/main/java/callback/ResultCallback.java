/*
 * Callback for background steps of the home and play screens; its three Object fields mean
 * different things per kind. For kinds 26 and 27, onStatusChanged parses the fetched
 * table-of-contents page and always queues HomeActionRunnable kind 6. It then takes one of three
 * paths: report an error and reload the list, merge the held novel's progress into the fresh info
 * and start its download, or ask where a new novel should start. For kind 28, onResult posts the
 * engine-switch outcome to the play screen's handler.
 */
package callback;

import androidx.appcompat.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.PlayActivity;

import java.util.ArrayList;
import java.util.List;

import app.meltania.tts.BooleanCallback;
import app.meltania.tts.ContentInfo;
import app.meltania.tts.DialogClickListener;
import app.meltania.tts.HomeActionRunnable;
import app.meltania.tts.HomeEventListener;
import app.meltania.tts.MenuActionHandler;
import app.meltania.tts.StatusListener;
import app.meltania.tts.StoryEntry;
import app.meltania.tts.StoryLink;
import app.meltania.tts.TaskStatus;
import app.novel.NovelScraper;

/**
 * Results of the home and play screens' background steps, by kind:
 * 26 a held novel's table of contents, fetched again to update it;
 * 27 a new novel's table of contents, from the search screen's link;
 * 28 the play screen's switch to another speech engine.
 */
public final class ResultCallback implements StatusListener, BooleanCallback {
    /**
     * Roles by kind: 26 is (HomeActivity, held ContentInfo, url String); 27 is (HomeActivity, url
     * String, StoryLink); 28 is (TextView for the engine label, PlayActivity, voice Spinner). A
     * mismatch throws ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ResultCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onStatusChanged(TaskStatus status, String message) {
        HomeActivity activity = (HomeActivity) first;
        // For kind 26 the url is third, because second holds the held novel; every other kind
        // reads the url from second.
        String url = kind == 26 ? (String) third : (String) second;
        // Parsing runs only on SUCCEED, where message is the page source. An ERROR and a null from
        // the parser both leave info null.
        ContentInfo info = status == TaskStatus.SUCCEED
                ? NovelScraper.fetchNovelInfo(url, message, null, false, new HomeEventListener(activity, 1)) : null;
        // Queued before any branch, so it runs on success and failure alike.
        activity.runOnUiThread(new HomeActionRunnable(activity, 6));
        if (info == null) {
            activity.showDialog("ダウンロードエラー", "目次を取得できませんでした。", null);
            activity.runOnUiThread(activity::loadNovels);
        } else if (kind == 26) {
            // Merged before startDownload is queued, so the download sees the held states and
            // position.
            keepProgress((ContentInfo) second, info);
            activity.runOnUiThread(() -> activity.startDownload(info));
        } else {
            activity.runOnUiThread(() -> askStartStory(activity, info, (StoryLink) third));
        }
    }

    /** The update keeps what the held novel already has: stories, reading position and range. */
    private static void keepProgress(ContentInfo held, ContentInfo fetched) {
        // Stories are matched by number, not by index. If held stories 1 and 2 are Downloaded and
        // the fetch has 1, 2 and 3, then 1 and 2 become Downloaded while 3 keeps the state the
        // parser set. A held story missing from the fetch is dropped, and when held numbers
        // repeat, the last match wins.
        for (Object item : fetched.storyList) {
            StoryEntry story = (StoryEntry) item;
            for (Object heldItem : held.storyList) {
                if (((StoryEntry) heldItem).number == story.number) {
                    story.state = ((StoryEntry) heldItem).state;
                }
            }
        }
        // Range and position are taken from the held novel unchanged, not recomputed from the
        // fetched list.
        fetched.minStoryIndex = held.minStoryIndex;
        fetched.storyIndex = held.storyIndex;
        fetched.curPos = held.curPos;
        fetched.length = held.length;
    }

    /** Asks which episode to start from; the linked episode is chosen first. */
    private static void askStartStory(HomeActivity activity, ContentInfo info, StoryLink hint) {
        List<String> titles = new ArrayList<>();
        // Stays 0, the first episode, when no story number equals hint.position; when several
        // match, the last wins. For example, stories 1, 2, 3 with position 2 give index 1, shown
        // as "2. title".
        int selected = 0;
        for (Object item : info.storyList) {
            StoryEntry story = (StoryEntry) item;
            if (story.number == hint.position) {
                selected = titles.size();
            }
            titles.add(story.number + ". " + story.title);
        }
        // The spinner itself is handed to DialogClickListener, so the chosen episode is read from
        // it when OK is pressed, not now.
        Spinner spinner = new Spinner(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
        new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage("どの話から読み込みますか？")
                .setView(spinner)
                .setPositiveButton("OK", new DialogClickListener(activity, info, spinner, 0))
                .setNegativeButton("キャンセル", null)
                .show();
    }

    @Override
    public void onResult(boolean success) {
        PlayActivity activity = (PlayActivity) second;
        // Posted to the play screen's handler, so the views are touched there whatever thread
        // reported the result.
        activity._handler.post(() -> {
            if (success) {
                ((TextView) first).setText(activity.ttsService.getEngineLabel());
                activity.setupVoiceSpinner((Spinner) third);
            } else {
                new MenuActionHandler(activity, 3).onResult(false);
            }
        });
    }
}
