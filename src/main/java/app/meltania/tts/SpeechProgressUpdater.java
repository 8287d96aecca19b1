/*
 * Runnable that pushes playback progress into the play screen's views, with mode choosing which
 * set of views to update. Mode 0 shows the current text, sets the content bar to position out of
 * total, and writes the percentage. Any other mode shows the story title, sets the story bar, and
 * writes a one-based "n/total" count. Each view field is checked before use, and a missing one
 * throws an uninitialized-property exception.
 */
package app.meltania.tts;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvemex.androidapp.naroutts.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechProgressUpdater implements Runnable {
    /**
     * Zero-based in the story mode, which adds 1 before displaying it.
     */
    public final int position;
    public final int total;
    public final String text;
    public final PlayActivity activity;
    public final int mode;

    public SpeechProgressUpdater(PlayActivity activity, String text, int total, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
        this.total = total;
        this.position = position;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                int i = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$text");
                TextView textView = activity._speechTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_speechTextView");
                    throw null;
                }
                textView.setText(text);
                ProgressBar progressBar = activity._contentPosBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_contentPosBar");
                    throw null;
                }
                // Max is set before progress so that the new position is not clamped to an older,
                // smaller max.
                progressBar.setMax(total);
                ProgressBar progressBar2 = activity._contentPosBar;
                if (progressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_contentPosBar");
                    throw null;
                }
                progressBar2.setProgress(position);
                // Guards against dividing by zero, so a total of 0 shows 0.0; position 45 of total
                // 200 gives 22.5.
                float percent = total > 0 ? position * 100f / total : 0.0f;
                TextView textView2 = activity.elapsedText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_contentPosView");
                    throw null;
                }
                // %.01f prints one decimal and %% a literal percent sign, so the label reads like
                // "22.5 %".
                textView2.setText(String.format("%.01f %%", new Object[]{Float.valueOf(percent)}));
                return;
            }
            default: {
                int i = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$storyTitle");
                TextView statusText = activity.statusText;
                if (statusText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_storyTitleView");
                    throw null;
                }
                statusText.setText(text);
                ProgressBar progressBar3 = activity.progressBar;
                if (progressBar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_storyPosBar");
                    throw null;
                }
                progressBar3.setMax(total);
                ProgressBar progressBar4 = activity.progressBar;
                if (progressBar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_storyPosBar");
                    throw null;
                }
                // The bar and the label both use position + 1, so story index 0 of 12 displays as
                // 1/12.
                progressBar4.setProgress(position + 1);
                TextView textView4 = activity.durationText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_storyPosView");
                    throw null;
                }
                textView4.setText(String.format("%d/%d", new Object[]{Integer.valueOf(position + 1), Integer.valueOf(total)}));
                return;
            }
        }
    }
}
