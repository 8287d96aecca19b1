/*
 * Holds one saved work's metadata and story list, and persists them as a key=value text file in a
 * directory for that work. contentDirectory derives the directory from the work's URL, and
 * infoFilePath and contentFilePath build file paths inside it. save writes info.txt and load
 * parses it back. Equality and hashing use only code, so two instances with the same code count as
 * the same work in sets and lists. save and contentFilePath need storyList to be set, but a new
 * instance leaves it null.
 */
package app.meltania.tts;

import app.util.FileUtils;
import com.alvemex.androidapp.naroutts.HomeActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ContentInfo implements Serializable {
    public String code = "";
    public String author = "";
    public String title = "";
    public String url = "";
    public ArrayList<StoryEntry> storyList;
    /**
     * -1 marks an unknown download time, and load uses the same default when the key is missing.
     */
    public long downloadTime = -1;
    public int curPos;
    /**
     * Also -1 until known, which matches load's default.
     */
    public int length = -1;
    public int minStoryIndex;
    public int storyIndex;
    public int storyType;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentInfo)) {
            return false;
        }
        // Only code is compared, which keeps equals consistent with hashCode. URL, title and
        // progress fields are ignored.
        return Objects.equals(this.code, ((ContentInfo) obj).code);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.code);
    }

    public final String infoFilePath() {
        return contentDirectory(this) + "/info.txt";
    }

    public final void copyFrom(ContentInfo contentInfo) {
        this.code = contentInfo.code;
        this.url = contentInfo.url;
        this.title = contentInfo.title;
        this.author = contentInfo.author;
        this.downloadTime = contentInfo.downloadTime;
        this.curPos = contentInfo.curPos;
        this.length = contentInfo.length;
        int minIndex = contentInfo.minStoryIndex;
        this.minStoryIndex = minIndex;
        if (this.storyIndex < minIndex) {
            this.storyIndex = minIndex;
        }
        this.storyIndex = contentInfo.storyIndex;
        // The list itself is copied, so adding or removing stories here leaves the source alone.
        // The StoryEntry objects, including their mutable state, are shared.
        this.storyList = new ArrayList(contentInfo.storyList);
        this.storyType = contentInfo.storyType;
    }

    public final String contentFilePath(int i) {
        // Uses the entry's number, not its list index: if index 0 holds story number 5, the path
        // ends in "/content_5.txt".
        Object[] args = {Integer.valueOf(((StoryEntry) this.storyList.get(i)).number)};
        return contentDirectory(this) + String.format("/content_%d.txt", args);
    }

    public final void save() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ContentCode", this.code);
        hashMap.put("ContentUrl", this.url);
        hashMap.put("ContentTitle", this.title);
        hashMap.put("ContentAuthor", this.author);
        hashMap.put("ContentDownloadTime", String.valueOf(this.downloadTime));
        hashMap.put("ContentLength", String.valueOf(this.length));
        hashMap.put("ContentCurPos", String.valueOf(this.curPos));
        hashMap.put("MinStoryIndex", String.valueOf(this.minStoryIndex));
        hashMap.put("StoryIndex", String.valueOf(this.storyIndex));
        // storyList must be non-null here, or iterator() throws NullPointerException.
        ArrayList arrayList = this.storyList;
        // Stories are joined with "\t\t " and their fields with "\t "
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            StoryEntry storyEntry = (StoryEntry) it.next();
            if (stringBuffer.length() > 0) {
                stringBuffer.append("\t\t ");
            }
            // No field may contain "\t " or "\t\t ", and no value may contain "\r\n", or load
            // would split the text differently from how it was written.
            String line = storyEntry.number + "\t " + storyEntry.title + "\t " + storyEntry.lastUpdate + "\t " + storyEntry.url + "\t " + storyEntry.state.name();
            stringBuffer.append(line);
        }
        hashMap.put("StoryList", stringBuffer.toString());
        hashMap.put("StoryType", String.valueOf(this.storyType));
        String infoFilePath = infoFilePath();
        StringBuffer stringBuffer2 = new StringBuffer();
        // HashMap iteration order is unspecified, so the line order in the file can vary; load
        // does not depend on it.
        for (String key : hashMap.keySet()) {
            stringBuffer2.append(key + "=" + ((String) hashMap.get(key)) + "\r\n");
        }
        FileUtils.writeText(infoFilePath, stringBuffer2.toString());
    }

    public static String contentDirectory(ContentInfo contentInfo) {
        String contentUrl = contentInfo.url;
        // Replaces "scheme://host/<first path segment>/" with that segment
        Pattern pattern = Pattern.compile("^.+?://[^/]+/([^/]+)/");
        String replaceAll = pattern.matcher(contentUrl).replaceAll("$1");
        return HomeActivity.contentDir + '/' + replaceAll;
    }

    /**
     * Reads an info.txt that save wrote, or returns null when it can't be read. Lines are
     * key=value; the story list's stories are split on "\t\t " and their fields on "\t ".
     */
    public static ContentInfo load(String path) {
        byte[] bytes = FileUtils.readBytes(path);
        if (bytes == null) {
            return null;
        }
        HashMap<String, String> values = new HashMap<>();
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\r\n")) {
            // Splitting at the first '=' lets values contain '='. Lines with no '=' or with an
            // empty key are skipped.
            int separator = line.indexOf('=');
            if (separator > 0) {
                values.put(line.substring(0, separator), line.substring(separator + 1));
            }
        }
        try {
            ContentInfo info = new ContentInfo();
            // Missing keys fall back to the same defaults a new instance has.
            info.code = values.getOrDefault("ContentCode", "");
            info.url = values.getOrDefault("ContentUrl", "");
            info.title = values.getOrDefault("ContentTitle", "");
            info.author = values.getOrDefault("ContentAuthor", "");
            info.downloadTime = Long.parseLong(values.getOrDefault("ContentDownloadTime", "-1"));
            info.length = Integer.parseInt(values.getOrDefault("ContentLength", "-1"));
            info.curPos = Integer.parseInt(values.getOrDefault("ContentCurPos", "0"));
            info.minStoryIndex = Integer.parseInt(values.getOrDefault("MinStoryIndex", "0"));
            info.storyIndex = Integer.parseInt(values.getOrDefault("StoryIndex", "0"));
            info.storyType = Integer.parseInt(values.getOrDefault("StoryType", "0"));
            info.storyList = new ArrayList<>();
            String stories = values.getOrDefault("StoryList", "");
            if (!stories.isEmpty()) {
                // The -1 limit keeps empty fields instead of dropping trailing ones, so each story
                // must still have exactly its five fields.
                for (String story : stories.split("\t\t ", -1)) {
                    String[] fields = story.split("\t ", -1);
                    info.storyList.add(new StoryEntry(Integer.parseInt(fields[0]), fields[1], fields[2], fields[3], DownloadState.valueOf(fields[4])));
                }
            }
            return info;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
