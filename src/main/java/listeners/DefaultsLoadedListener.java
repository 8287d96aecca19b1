/*
 * Completion hook for setting remote config defaults. It ignores the task's outcome and always
 * logs the current values under the label "Default".
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.config.RemoteConfigHandler;

/** Runs once the remote config defaults are set, whether or not that succeeded: logs the values. */
public final class DefaultsLoadedListener implements OnCompleteListener {
    public final RemoteConfigHandler handler;

    public DefaultsLoadedListener(RemoteConfigHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Task task) {
        handler.logRemoteConfigValues("Default");
    }
}
