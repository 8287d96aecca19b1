package B2;

import java.util.List;

/** Stand-in for Kotlin's EmptyList: b is the empty list. */
public final class k_2 {
    public static final List b = kotlin.collections.CollectionsKt.emptyList();
}
