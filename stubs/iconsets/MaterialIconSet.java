package iconsets;

import java.util.LinkedHashMap;

/** Stand-in for android-bootstrap's Material icon set; the app shows none of its icons. */
public final class MaterialIconSet extends IconSet {
    public MaterialIconSet() {
        // Empty here, so every lookup gives null, unlike the real set.
        super("MaterialIcons-Regular.ttf", new LinkedHashMap<>());
    }
}
