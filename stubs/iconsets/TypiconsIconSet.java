package iconsets;

import java.util.LinkedHashMap;

/** Stand-in for android-bootstrap's Typicons icon set; the app shows none of its icons. */
public final class TypiconsIconSet extends IconSet {
    public TypiconsIconSet() {
        // Empty here, so every lookup gives null, unlike the real set.
        super("typicons-v207.ttf", new LinkedHashMap<>());
    }
}
