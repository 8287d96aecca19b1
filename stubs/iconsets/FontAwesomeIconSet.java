package iconsets;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for android-bootstrap's FontAwesome icon set, with the icons the app shows. */
public final class FontAwesomeIconSet extends IconSet {
    private static Map<String, String> icons() {
        Map<String, String> icons = new LinkedHashMap<>();
        // Plain Unicode shapes here, whereas the real set uses the font's own code points.
        icons.put("fa_play", "\u25B6");
        icons.put("fa_pause", "\u275A\u275A");
        icons.put("fa_book", "\u25A4");
        return icons;
    }

    public FontAwesomeIconSet() {
        super("fontawesome-webfont-v470.ttf", icons());
    }
}
