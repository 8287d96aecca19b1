package Y1;

import java.util.List;

/** Stand-in for Kotlin's CollectionsKt.listOf(element). */
public final class b_2 {
    public static List n(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
