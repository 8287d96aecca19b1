/*
 * Updates a value label as a speed or pitch seek bar moves. The bar's progress is converted by
 * progressToSpeed in mode 0 and by progressToPitch in any other mode, then shown with one decimal
 * place. Touch start and stop only check their argument for null, and nothing here writes the
 * value back to the service.
 */
package app.meltania.tts;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvemex.androidapp.naroutts.PlayActivity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 selects speed and any other value selects pitch; MenuActionHandler passes 0 and 1.
     */
    public final int mode;
    public final TextView label;
    public final PlayActivity activity;
    public final SeekBar seekBar;

    public ValueSeekListener(int mode, SeekBar seekBar, TextView label, PlayActivity activity) {
        this.mode = mode;
        this.label = label;
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        TextView textView = this.label;
        PlayActivity activity = this.activity;
        // Progress comes from the stored bar, not the callback argument; MenuActionHandler
        // registers this listener on the same bar it passes in.
        ProgressBar progressBar = this.seekBar;
        int i2 = this.mode;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (i2) {
            case 0:
                Object[] objArr = new Object[1];
                int progress = progressBar.getProgress();
                objArr[0] = Float.valueOf(activity.progressToSpeed(progress));
                // %.1f rounds half up, so 0.75 shows as "0.8"; some locales use a comma as the
                // decimal separator.
                textView.setText(String.format("%.1f", Arrays.copyOf(objArr, 1)));
                return;
            default:
                Object[] objArr2 = new Object[1];
                int progress2 = progressBar.getProgress();
                objArr2[0] = Float.valueOf(activity.progressToPitch(progress2));
                textView.setText(String.format("%.1f", Arrays.copyOf(objArr2, 1)));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }
}
