package A;

import java.util.Comparator;

/**
 * Order of the reading dictionaries' words (kind 1): longer words first, so a word is replaced
 * before a shorter word inside it; words of one length in text order.
 */
public final class b_2 implements Comparator<String> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        if (first.length() != second.length()) {
            return second.length() - first.length();
        }
        return first.compareTo(second);
    }
}
