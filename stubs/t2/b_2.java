package t2;

import android.content.Context;

import java.util.concurrent.Executor;

import u2.c_2;
import u2.d;

/**
 * Stand-in for FirebaseRemoteConfig. There is no server: values come from the activated config,
 * then from the defaults. a/b/c read a boolean, a long and a string. Fields as the code reaches
 * them: a the context, f the defaults store, g the fetch handler, primaryStore the fetched config,
 * secondaryStore the activated one, executor where activation runs.
 */
public final class b_2 {
    public final Context a;
    public final c_2 f = new c_2();
    public final c_2 primaryStore = new c_2();
    public final c_2 secondaryStore = new c_2();
    public final Executor executor = g2.j_2.INSTANCE;
    public final u2.g g;

    public b_2(Context context) {
        this.a = context;
        this.g = new u2.g(primaryStore);
    }

    private String value(String key) {
        for (c_2 store : new c_2[]{secondaryStore, f}) {
            d container = store.current();
            if (container != null && container.configs.has(key)) {
                return container.configs.optString(key);
            }
        }
        return null;
    }

    public boolean a(String key) {
        String value = value(key);
        // Fewer true spellings than Firebase, which also accepts yes, on, t and y.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long b(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // Firebase would try the default value before returning 0.
            return 0L;
        }
    }

    public String c(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }
}
