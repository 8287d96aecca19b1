/*
 * One listener handles three buttons. Play speaks the fixed text. Build speaks that text after
 * replacing each occurrence of titleField's content with bodyField's content. Pause stops
 * playback. Both speaking paths set the service state to Stopped and clear the static nowPlaying
 * before calling speakText with the service's current rate and pitch.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.EditText;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayButtonListener implements View.OnClickListener {
    public final com.beardedhen.androidbootstrap.BootstrapButton playButton;
    public final PlayActivity activity;
    public final String text;
    public final com.beardedhen.androidbootstrap.BootstrapButton buildButton;
    public final EditText titleField;
    public final EditText bodyField;
    public final com.beardedhen.androidbootstrap.BootstrapButton pauseButton;

    public PlayButtonListener(com.beardedhen.androidbootstrap.BootstrapButton playButton, PlayActivity activity, String text, com.beardedhen.androidbootstrap.BootstrapButton buildButton, EditText titleField, EditText bodyField, com.beardedhen.androidbootstrap.BootstrapButton pauseButton) {
        this.playButton = playButton;
        this.activity = activity;
        this.text = text;
        this.buildButton = buildButton;
        this.titleField = titleField;
        this.bodyField = bodyField;
        this.pauseButton = pauseButton;
    }

    @Override
    public final void onClick(View view) {
        PlayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String text = this.text;
        // A null text throws here, before any button is handled.
        Intrinsics.checkNotNullParameter(text, "$ttsText");
        if (Intrinsics.areEqual(view, playButton)) {
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            float rate = service.speechRate;
            float pitch = service.pitch;
            // Rate and pitch are read first. The state and nowPlaying are then reset, so speakText
            // is always entered from Stopped with nowPlaying empty.
            service.playbackState = PlaybackState.Stopped;
            TTSService.nowPlaying = "";
            service.speakText(text, rate, pitch);
            return;
        }
        if (Intrinsics.areEqual(view, buildButton)) {
            // With ignoreCase false, Kotlin's replace swaps every exact-case occurrence: "abc abc"
            // with "b" to "x" gives "axc axc". An empty titleField inserts the body text between
            // every character, so "ab" with an empty title and body "x" gives "xaxbx".
            String replaced = StringsKt.replace(text, titleField.getText().toString(), bodyField.getText().toString(), false);
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            float rate = service.speechRate;
            float pitch = service.pitch;
            service.playbackState = PlaybackState.Stopped;
            TTSService.nowPlaying = "";
            service.speakText(replaced, rate, pitch);
            return;
        }
        if (Intrinsics.areEqual(view, pauseButton)) {
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            // Unlike NavButtonListener, this path does not call updateControls after stopping.
            service.stopPlayback();
        }
    }
}
