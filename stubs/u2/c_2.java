package u2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase's config cache: e(container) stores, c()/load() read. */
public final class c_2 {
    private d container;

    public synchronized d current() {
        return container;
    }

    public synchronized Task<d> e(d value) {
        // Memory only; Firebase's cache also persists the container to disk.
        container = value;
        return Tasks.forResult(value);
    }

    public Task<d> c() {
        return Tasks.forResult(current());
    }

    public Task<d> load() {
        return c();
    }
}
