/*
 * Bound-service callback that hands the DownloadService to the home screen. With no content, it
 * only records itself as the screen's connection. With content, it skips the leading run of
 * already downloaded stories from minStoryIndex, wires the screen's download listener and the
 * content as progress listener into the service, and starts DownloadRunnable on a new thread.
 * Disconnection clears only the screen's service reference.
 */
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alvemex.androidapp.naroutts.DownloadService;
import com.alvemex.androidapp.naroutts.HomeActivity;

import app.meltania.tts.ContentInfo;
import app.meltania.tts.DownloadBinder;
import app.meltania.tts.DownloadRunnable;
import app.meltania.tts.DownloadState;
import app.meltania.tts.StoryEntry;
import kotlin.jvm.internal.Ref;

/**
 * Connection to the DownloadService. With a novel, the service downloads the novel's stories
 * that are not held yet, from its start story on; without one it only keeps the service for the
 * home screen. Either way the home list is loaded once the service is there.
 */
public final class DownloadConnection implements ServiceConnection {
    public final HomeActivity activity;
    public final ContentInfo content;
    public final int kind;

    public DownloadConnection(HomeActivity activity, ContentInfo content, int kind) {
        this.activity = activity;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        DownloadService service = ((DownloadBinder) binder).service;
        activity.downloadService = service;
        if (content == null) {
            activity.serviceConnection = this;
        } else {
            int begin = content.minStoryIndex;
            // Only a leading run is skipped. With minStoryIndex 2, stories 2 and 3 held and 5
            // stories in all, begin is 4 and the count is 1. When every story from the start is
            // held, begin equals the size and the count is 0.
            while (begin < content.storyList.size() && ((StoryEntry) content.storyList.get(begin)).state == DownloadState.Downloaded) {
                begin++;
            }
            // Ref.IntRef is a mutable box, so DownloadRunnable receives a reference it can advance
            // rather than a copy of the index.
            Ref.IntRef beginIndex = new Ref.IntRef();
            beginIndex.element = begin;
            service.downloadState = activity.downloadListener;
            service.progressListener = content;
            service.downloadInProgress = true;
            service.isForeground = false;
            new Thread(new DownloadRunnable(service, beginIndex, content, content.storyList.size() - begin)).start();
        }
        activity.loadNovels();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.downloadService = null;
    }
}
