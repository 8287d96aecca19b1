package app.meltania.tts;

import A.i_2;
import kotlin.jvm.internal.Intrinsics;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.PlayActivity;

/**
 * Every action code ends in the same k() call on the stored builder, so the code does not change
 * the behaviour.
 */
public final class ShowDialogRunnable implements Runnable {

    public final int action;

    public final i_2 builder;

    public ShowDialogRunnable(i_2 builder, int action) {
        this.action = action;
        this.builder = builder;
    }

    @Override
    public final void run() {
        i_2 dialogBuilder = this.builder;
        switch (this.action) {
            case 0: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(dialogBuilder, "$builder");
                dialogBuilder.k();
                return;
            }
            case 1: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(dialogBuilder, "$builder");
                dialogBuilder.k();
                return;
            }
            case 2: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                dialogBuilder.k();
                return;
            }
            default: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                dialogBuilder.k();
                return;
            }
        }
    }
}
