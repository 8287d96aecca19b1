package Q2;

/** Stand-in for Kotlin's RegexOption under its shrunk name; k is the option the code names. */
public final class g {
    public static final g k = new g();
}
