package B2;

import java.util.List;

/** Stand-in for Kotlin's CollectionsKt.lastIndex. */
public final class h_2 {
    public static int u(List list) {
        return list.size() - 1;
    }
}
