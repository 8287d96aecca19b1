package Q2;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's StringsKt helpers under the shrunk names the code calls. */
public final class o_2 {
    /** replace(old, new) */
    public static String C(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** split(delimiters) */
    public static List E(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, 0);
    }

    /** trim() */
    public static CharSequence J(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The URL without its query: substringBefore('?') */
    public static String I(String url) {
        return StringsKt.substringBefore(url, "?", url);
    }

    /** Whether an adapter class name names the AppLovin network. */
    public static boolean u(String name) {
        return StringsKt.contains(name, "applovin", true);
    }
}
