/*
 * A plain mutable holder read at speech initialisation. The names default to empty strings,
 * fallback defaults to false, and engineList stays null until something fills it.
 */
package settings;

import java.util.List;

/**
 * The speech engine and voice asked for at the next initialisation. An empty engine name means
 * the system's default engine, an empty voice name lets initialisation choose one. With fallback,
 * initialisation tries the other Japanese voices and then the other installed engines
 * (engineList, built at the first initialisation).
 */
public final class EngineSelection {
    public String engineName = "";
    public String voiceName = "";
    public boolean fallback;
    public List<String> engineList;

    public EngineSelection() {
    }

    /** This engine and voice; mask marks the remaining values as left at their defaults. */
    public EngineSelection(String engineName, int mask, String voiceName) {
        this.engineName = engineName;
        this.voiceName = voiceName;
    }
}
