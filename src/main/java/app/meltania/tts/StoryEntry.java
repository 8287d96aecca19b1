/*
 * One story of a work: its number, title, last-update text, URL and download state. Only the state
 * can change. The number names the story's content file, and every field is written into info.txt
 * by ContentInfo.save.
 */
package app.meltania.tts;

import java.io.Serializable;

public final class StoryEntry implements Serializable {
    public final int number;
    public final String title;
    public final String lastUpdate;
    public final String url;
    public DownloadState state;

    public StoryEntry(int number, String title, String lastUpdate, String url, DownloadState downloadState) {
        this.number = number;
        this.title = title;
        this.lastUpdate = lastUpdate;
        this.url = url;
        this.state = downloadState;
    }
}
