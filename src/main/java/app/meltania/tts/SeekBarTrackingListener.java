/*
 * Lets the user scrub through the loaded text with a seek bar. Touching the bar records whether
 * speech was playing and stops it. Dragging moves the service's current sentence to the one at the
 * same share of the text. Releasing resumes playback only if it had been playing. wasPlaying
 * carries that state from the start of one drag to its end.
 */
package app.meltania.tts;

import android.widget.SeekBar;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTrackingListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayActivity activity;
    /**
     * Written on each touch start and read on touch stop; it stays false until the first drag.
     */
    public boolean wasPlaying;

    public SeekBarTrackingListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayActivity activity = this.activity;
        if (activity.ttsService == null) {
            return;
        }
        // Only changes made by the user move the position; calls to setProgress made from code are
        // ignored here.
        if (fromUser) {
            // Example: with max 1000, progress 250 and a text of 8000 characters, the character
            // offset is 8000 × 250 / 1000 = 2000. findSentenceIndex then maps that offset to a
            // sentence index.
            float fraction = ((float) progress) * 1.0f;
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            RubiDictionary manager = service.contentManager;
            if (manager != null) {
                // Map the seek position to a character offset, then to the sentence containing it
                int offset = manager.findSentenceIndex((int) (((float) manager.text.length()) * (fraction / seekBar.getMax())));
                // The index is checked against sentenceOffsets, so a negative or too-large result
                // leaves the position unchanged.
                if (offset >= 0 && offset < manager.sentenceOffsets.size()) {
                    manager.currentIndex = offset;
                    ContentInfo info = manager.currentNovel;
                    if (info != null) {
                        Object object = manager.sentenceOffsets.get(offset);
                        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                        // curPos takes the offset stored for the chosen sentence, not the raw
                        // character offset computed from the bar.
                        info.curPos = ((Number) object).intValue();
                    }
                    service.updateUi();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_contentMan");
                throw null;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayActivity activity = this.activity;
        if (activity.ttsService == null) {
            return;
        }
        TTSService service = activity.ttsService;
        Intrinsics.checkNotNull(service);
        // This is read before stopPlayback, so it reflects the state at the moment the drag began.
        this.wasPlaying = service.playbackState == PlaybackState.Playing;
        TTSService service1 = activity.ttsService;
        Intrinsics.checkNotNull(service1);
        service1.stopPlayback();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayActivity activity = this.activity;
        if (activity.ttsService == null) {
            return;
        }
        // If the service disconnects during the drag, the early return above skips the resume.
        if (this.wasPlaying) {
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            service.play();
        }
    }
}
