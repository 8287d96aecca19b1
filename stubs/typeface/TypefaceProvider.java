package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import app.text.SpanTextProvider;

/**
 * Stand-in for android-bootstrap's TypefaceProvider: an icon set's typeface, loaded once from the
 * assets by its font name. fontCache holds loaded typefaces, fontRegistry icon sets by font file name.
 */
public final class TypefaceProvider {
    public static final HashMap fontCache = new HashMap();
    /**
     * Nothing here fills this; android-bootstrap's registerDefaultIconSets does.
     */
    public static final HashMap fontRegistry = new HashMap();

    public static Typeface getTypeface(Context context, SpanTextProvider iconSet) {
        String fontName = iconSet.getFontName();
        synchronized (fontCache) {
            Typeface typeface = (Typeface) fontCache.get(fontName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                fontCache.put(fontName, typeface);
            }
            return typeface;
        }
    }
}
