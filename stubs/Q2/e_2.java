package Q2;

import kotlin.text.MatchResult;

/** Stand-in for a Kotlin regex MatchResult: a() group values, b() range (b first, c last), c() next match. */
public final class e_2 {
    public final MatchResult match;

    public e_2(MatchResult match) {
        this.match = match;
    }

    public static e_2 of(MatchResult match) {
        return match == null ? null : new e_2(match);
    }

    public Object a() {
        return new d(match.getGroupValues());
    }

    public Range b() {
        return new Range(match.getRange().getFirst(), match.getRange().getLast());
    }

    public e_2 c() {
        return of(match.next());
    }

    /** The matched range: b is its first index, c its last. */
    public static final class Range {
        public final int b;
        public final int c;

        public Range(int first, int last) {
            this.b = first;
            this.c = last;
        }
    }
}
