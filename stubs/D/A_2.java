package D;

/** Stand-in for the precondition helper: k throws IllegalStateException(message) when the condition is false. */
public final class A_2 {
    public static void k(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
