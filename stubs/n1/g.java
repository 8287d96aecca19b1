package n1;

/** Stand-in for an ads SDK class whose static b the code touches to load it. */
public final class g {
    public static final Object b = new Object();
}
