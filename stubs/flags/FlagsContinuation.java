package flags;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import t2.b_2;
import u2.d;

/** Stand-in for Firebase's activate step: the fetched config becomes the active one when it is new. */
public final class FlagsContinuation implements Continuation<Object, Task<Boolean>> {
    private final b_2 config;
    private final Task fetched;
    private final Task active;

    public FlagsContinuation(b_2 config, Task fetched, Task active, int kind) {
        this.config = config;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<Object> all) {
        d fetchedConfig = fetched.isSuccessful() ? (d) fetched.getResult() : null;
        d activeConfig = active.isSuccessful() ? (d) active.getResult() : null;
        // Identity check here, whereas Firebase compares fetch times and clears the fetched cache
        // after activating.
        if (fetchedConfig == null || fetchedConfig == activeConfig) {
            return Tasks.forResult(false);
        }
        config.secondaryStore.e(fetchedConfig);
        return Tasks.forResult(true);
    }
}
