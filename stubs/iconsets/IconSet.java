package iconsets;

import java.util.Map;

import app.text.SpanTextProvider;

/**
 * Stand-in for android-bootstrap's icon sets: each maps the icon names the app uses to a character
 * its font (a copy of a font this machine has, under the set's file name) can draw.
 */
public abstract class IconSet implements SpanTextProvider {
    private final String fontName;
    private final Map<String, String> icons;

    protected IconSet(String fontName, Map<String, String> icons) {
        this.fontName = fontName;
        this.icons = icons;
    }

    @Override
    public String getFontName() {
        return fontName;
    }

    @Override
    public CharSequence getTextFor(String name) {
        return icons.get(name);
    }

    @Override
    public CharSequence getTextAt(int index) {
        return (CharSequence) icons.values().toArray()[index];
    }
}
