/*
 * Reset-button listener for a settings seek bar and its value label. Mode 0 returns the speed bar
 * to rate 1.0 and mode 1 returns the pitch bar to pitch 1.0. Any other mode returns the text-size
 * bar to the activity's default text size. Each mode converts the value to a bar position through
 * the activity.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvemex.androidapp.naroutts.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final TextView label;
    public final PlayActivity activity;
    public final int mode;

    public ResetClickListener(int mode, SeekBar seekBar, TextView textView, PlayActivity playActivity) {
        this.mode = mode;
        this.seekBar = seekBar;
        this.activity = playActivity;
        this.label = textView;
    }

    @Override
    public void onClick(View view) {
        TextView textView = label;
        // The SeekBar is handled as a ProgressBar because only setProgress and getProgress are
        // needed.
        ProgressBar progressBar = seekBar;
        PlayActivity playActivity = activity;
        switch (mode) {
            case 0: {
                int i = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                progressBar.setProgress(playActivity.speedToProgress(1.0f));
                textView.setText("1.0");
                return;
            }
            case 1: {
                int i2 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                progressBar.setProgress(playActivity.pitchToProgress(1.0f));
                textView.setText("1.0");
                return;
            }
            default: {
                int i3 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                progressBar.setProgress(playActivity.textSizeToProgress(playActivity.defaultTextSize));
                // The label is formatted with one decimal from the bar position converted back to
                // a size. It therefore shows the size that position maps to, which can differ from
                // defaultTextSize if the conversion is not exact.
                textView.setText(String.format("%.1f", new Object[]{Float.valueOf(playActivity.progressToTextSize(progressBar.getProgress()))}));
            }
        }
    }
}
