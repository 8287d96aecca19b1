package text;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's StringsKt calls as the shrinker left them (trailing default-mask arguments). */
public final class StringUtils {
    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int defaultMask) {
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }

    public static int lastIndexOf(CharSequence text, String value, int startIndex, int defaultMask) {
        return StringsKt.lastIndexOf(text, value, startIndex, false);
    }

    /** The page URL without its query, e.g. an episode list's "?p=2". */
    public static String normalizeUrl(String url) {
        return StringsKt.substringBefore(url, "?", url);
    }
}
