/*
 * Wraps a prepared dialog builder in a Runnable so that showing it can be queued, for example
 * through runOnUiThread. Each run calls show() on the builder, which builds and shows a new
 * dialog.
 */
package app.meltania.tts;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every action code ends in the same show() call on the stored builder, so the code does not change
 * the behaviour.
 */
public final class ShowDialogRunnable implements Runnable {

    public final int action;

    public final AlertDialog.Builder builder;

    public ShowDialogRunnable(AlertDialog.Builder builder, int action) {
        this.action = action;
        this.builder = builder;
    }

    @Override
    public final void run() {
        AlertDialog.Builder dialogBuilder = this.builder;
        switch (this.action) {
            case 0: {
                // Codes 0 and 1 check the builder first; a null builder fails either way, with a
                // null-check error here or a NullPointerException at show().
                Intrinsics.checkNotNullParameter(dialogBuilder, "$builder");
                dialogBuilder.show();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialogBuilder, "$builder");
                dialogBuilder.show();
                return;
            }
            case 2: {
                dialogBuilder.show();
                return;
            }
            default: {
                dialogBuilder.show();
                return;
            }
        }
    }
}
