package S0;

import android.content.Context;
import android.text.Spanned;

import app.text.FontTypefaceSpan;
import app.text.SpanTextProvider;
import typeface.TypefaceProvider;

/** Stand-in for android-bootstrap's BootstrapText.Builder: a(name) adds a registered icon, c() builds. */
public final class A_2 {
    private final Context context;
    private final w0.c_2 text = new w0.c_2();

    public A_2(Context context, boolean editMode) {
        // editMode is ignored here and icons are always looked up in the registry, unlike
        // android-bootstrap's builder, which keeps it for fetching icon sets.
        this.context = context;
    }

    public A_2 a(String iconName) {
        for (Object value : TypefaceProvider.fontRegistry.values()) {
            SpanTextProvider iconSet = (SpanTextProvider) value;
            CharSequence glyph = iconSet.getTextFor(iconName);
            if (glyph != null) {
                int start = text.length();
                text.append(glyph);
                text.setSpan(new FontTypefaceSpan(context, iconSet), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return this;
            }
        }
        throw new IllegalArgumentException("No icon set has " + iconName);
    }

    public w0.c_2 c() {
        return text;
    }
}
