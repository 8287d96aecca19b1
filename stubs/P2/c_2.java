package P2;

/** Stand-in for the match sequence of Kotlin's Regex.findAll: starts at the source's first match, then next(). */
public final class c_2 {
    public final Q2.f_2 source;

    public c_2(Q2.f_2 source) {
        this.source = source;
    }
}
