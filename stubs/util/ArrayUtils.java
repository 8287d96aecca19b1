package util;

/** Stand-in for Kotlin's ArraysKt.indexOf with the element first: index of value in array, or -1. */
public final class ArrayUtils {
    public static int indexOf(Object value, Object[] array) {
        return kotlin.collections.ArraysKt.indexOf(array, value);
    }
}
