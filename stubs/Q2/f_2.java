package Q2;

import kotlin.text.Regex;

/** Stand-in for the first-match producer of Kotlin's Regex.findAll: the regex in holder.c, searched from start. */
public final class f_2 {
    public final K2.l_2 holder;
    public final CharSequence input;
    public final int start;

    public f_2(K2.l_2 holder, CharSequence input, int start) {
        this.holder = holder;
        this.input = input;
        this.start = start;
    }

    public e_2 first() {
        return e_2.of(((Regex) holder.c).find(input, start));
    }
}
