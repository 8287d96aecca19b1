package B2;

import java.util.Map;

import kotlin.Pair;

/** Stand-in for Kotlin's MapsKt.putAll(map, pairs). */
public final class n_2 {
    public static void s(Map map, Iterable pairs) {
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            map.put(pair.getFirst(), pair.getSecond());
        }
    }
}
