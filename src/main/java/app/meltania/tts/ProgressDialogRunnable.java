/*
 * Touches the home screen's pending dialog, so it must run on the UI thread. Kind 25 expects an
 * AlertDialog.Builder in arg, and every other kind expects a String message there.
 */
package app.meltania.tts;

import androidx.appcompat.app.AlertDialog;

import com.alvemex.androidapp.naroutts.HomeActivity;

/**
 * The home screen's "目次を取得中..." dialog, run on the UI thread. Kind 25 shows the dialog from
 * its builder and keeps it as the pending dialog; kind 24 sets its message.
 */
public final class ProgressDialogRunnable implements Runnable {
    public final HomeActivity activity;
    public final int kind;
    public final Object arg;

    public ProgressDialogRunnable(HomeActivity activity, int kind, Object arg) {
        this.activity = activity;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 25) {
            activity.pendingDialog = ((AlertDialog.Builder) arg).show();
        } else if (activity.pendingDialog != null) {
            activity.pendingDialog.setMessage((String) arg);
        }
    }
}
