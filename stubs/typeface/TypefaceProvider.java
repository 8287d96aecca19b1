package typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.text.SpanTextProvider;
import fonts.DictType;

/** Stand-in for android-bootstrap's TypefaceProvider: an icon set's typeface, loaded once from the assets by its font name. */
public final class TypefaceProvider {
    public static Typeface getTypeface(Context context, SpanTextProvider iconSet) {
        String fontName = iconSet.getFontName();
        synchronized (DictType.fontCache) {
            Typeface typeface = (Typeface) DictType.fontCache.get(fontName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                DictType.fontCache.put(fontName, typeface);
            }
            return typeface;
        }
    }
}
