/*
 * Dismiss listener for play-screen dialogs that makes the ad view container visible again when the
 * dialog closes. Both modes do the same thing: they look up the container by id and, if it exists,
 * set its visibility to 0, which is View.VISIBLE.
 */
package app.meltania.tts;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class OverlayDismissListener implements DialogInterface.OnDismissListener {
    public final PlayActivity activity;
    public final int mode;

    public OverlayDismissListener(PlayActivity playActivity, int mode) {
        this.mode = mode;
        this.activity = playActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        View container;
        AppCompatActivity baseActivity = this.activity;
        switch (mode) {
            case 0: {
                int i = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // findViewById returns null when the current layout has no such view, and in that
                // case nothing changes.
                container = (FrameLayout) baseActivity.findViewById(R.id.adViewContainer);
                if (container != null) {
                    container.setVisibility(0);
                    return;
                }
                return;
            }
            // Same behaviour as mode 0; any mode other than 0 lands here.
            default: {
                int i2 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                container = (FrameLayout) baseActivity.findViewById(R.id.adViewContainer);
                if (container != null) {
                    container.setVisibility(0);
                }
            }
        }
    }
}
