package u2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for Firebase's ConfigFetchHandler: h custom headers, e the fetched store, c its executor. */
public final class g {
    public final Map<String, String> h = new HashMap<>();
    public final c_2 e;
    public final Executor c = g2.j_2.INSTANCE;

    public g(c_2 fetched) {
        this.e = fetched;
    }
}
