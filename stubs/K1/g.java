package K1;

import java.util.regex.Matcher;

/** Stand-in for Kotlin's regex findNext: the first match of matcher at or after from, or null. */
public final class g {
    public static Q2.e_2 a(Matcher matcher, int from, CharSequence input) {
        // Only the pattern text is kept, so flags compiled into the matcher's Pattern are lost,
        // unlike Kotlin, which searches with the matcher itself.
        String pattern = matcher.pattern().pattern();
        return Q2.e_2.of(new kotlin.text.Regex(pattern).find(input, from));
    }
}
