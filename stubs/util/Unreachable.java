package util;

/** Stand-in for the shrinker's "unreachable code" marker: always throws. */
public final class Unreachable {
    public static void fail(Object value) {
        throw new IllegalStateException("unreachable: " + value);
    }
}
