package h1;

import java.util.Map;

/** Stand-in for the ads SDK's InitializationStatus: a() is the adapter status map. */
public final class b_2 {
    private final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a_2> a() {
        return statuses;
    }
}
