/*
 * Completion listener for remote configuration work, used in two stages chosen by mode. In mode 0,
 * a successful task loads both of the target's stores and waits for both. It then runs
 * FlagsContinuation on the target's executor and attaches a new mode-1 listener, while a failed
 * task goes straight to the callback. Mode 1 logs the values under the "Remote" label and then
 * runs the callback. The callback may be null and runs at most once per chain.
 */
package app.meltania.tts;

import app.config.RemoteConfigHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import t2.b_2;
import flags.FlagsContinuation;

public final class DownloadCompleteListener implements OnCompleteListener {
    public final int mode;
    public final RemoteConfigHandler handler;
    public final Runnable callback;

    public DownloadCompleteListener(RemoteConfigHandler remoteConfigHandler, Runnable runnable, int mode) {
        this.mode = mode;
        this.handler = remoteConfigHandler;
        this.callback = runnable;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0: {
                boolean successful = task.isSuccessful();
                Runnable runnable = this.callback;
                if (successful) {
                    // Wait for both stores, then continue and report back in mode 1
                    Task[] tasks = new Task[2];
                    b_2 featureFlags = (b_2) this.handler.target;
                    Task primaryTask = tasks[0] = featureFlags.primaryStore.load();
                    Task secondaryTask = tasks[1] = featureFlags.secondaryStore.load();
                    // whenAllComplete finishes when both loads finish, whether they succeed or
                    // fail, so one failing store doesn't stop the chain.
                    Task allTask = Tasks.whenAllComplete(tasks);
                    FlagsContinuation continuation = new FlagsContinuation(featureFlags, primaryTask, secondaryTask, 0);
                    allTask.continueWithTask(featureFlags.executor, continuation)
                            .addOnCompleteListener(new DownloadCompleteListener(this.handler, runnable, 1));
                } else if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            default: {
                // Runs whatever the outcome of the chained task, because the task's result isn't
                // checked here.
                this.handler.logRemoteConfigValues("Remote");
                Runnable runnable = this.callback;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
    }
}
