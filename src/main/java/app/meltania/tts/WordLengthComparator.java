/*
 * Comparator for dictionary words: longer strings come first, and String.compareTo breaks ties.
 */
package app.meltania.tts;

import java.util.Comparator;

/**
 * Order of the reading dictionaries' words: longer words first, so a word is replaced
 * before a shorter word inside it; words of one length in text order.
 */
public final class WordLengthComparator implements Comparator<String> {
    @Override
    public int compare(String first, String second) {
        if (first.length() != second.length()) {
            // Lengths are never negative, so the subtraction cannot overflow. "少女" against "少"
            // gives 1 - 2 = -1, which puts "少女" first.
            return second.length() - first.length();
        }
        // Returns zero only for equal strings, so distinct words of one length never collide in a
        // sorted map.
        return first.compareTo(second);
    }
}
