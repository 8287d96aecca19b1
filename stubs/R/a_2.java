package R;

/** Stand-in for the shrinker's "unreachable code" marker: always throws. */
public final class a_2 {
    public static void B(Object value) {
        throw new IllegalStateException("unreachable: " + value);
    }
}
