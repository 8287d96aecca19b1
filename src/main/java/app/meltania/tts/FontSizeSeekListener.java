/*
 * Gives live feedback while the font-size seek bar moves. Each progress change is converted to a
 * text size by the activity, shown with one decimal place in a label, and applied to a sample text
 * view. Touch start and stop only check their argument for null.
 */
package app.meltania.tts;

import android.widget.SeekBar;
import android.widget.TextView;

import com.alvemex.androidapp.naroutts.PlayActivity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayActivity activity;
    public final SeekBar seekBar;
    public final TextView valueLabel;
    public final TextView sizeView;

    public FontSizeSeekListener(PlayActivity activity, SeekBar seekBar, TextView valueLabel, TextView sizeView) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.valueLabel = valueLabel;
        this.sizeView = sizeView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        Object[] objArr = new Object[1];
        // Progress is read from the stored bar rather than the callback argument.
        // MenuActionHandler registers this listener on the same bar it passes in, so both give the
        // same value.
        int progress = this.seekBar.getProgress();
        float size = this.activity.progressToTextSize(progress);
        objArr[0] = Float.valueOf(size);
        this.valueLabel.setText(String.format("%.1f", Arrays.copyOf(objArr, 1)));
        // TextView.setTextSize(float) reads the value as scaled pixels, so the sample shows the
        // size the label reports.
        this.sizeView.setTextSize(size);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
