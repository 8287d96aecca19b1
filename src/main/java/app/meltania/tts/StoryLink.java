/*
 * A story URL with its position and whether it has been downloaded, all fixed at construction.
 */
package app.meltania.tts;

import java.io.Serializable;

public final class StoryLink implements Serializable {
    public final int position;
    public final String url;
    public final boolean downloaded;

    /**
     * The parameter order differs from the field order: the boolean comes first and sets
     * downloaded.
     */
    public StoryLink(boolean hasContent, String url, int position) {
        this.url = url;
        this.position = position;
        this.downloaded = hasContent;
    }
}
