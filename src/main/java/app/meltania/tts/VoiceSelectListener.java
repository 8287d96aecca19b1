/*
 * Applies the voice chosen in a spinner to the bound speech service. The selected position indexes
 * a parallel array of voice names. Clearing the selection changes nothing.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.AdapterView;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSelectListener implements AdapterView.OnItemSelectedListener {
    public final PlayActivity activity;
    /**
     * The array must line up with the spinner items: position n picks voices[n], and a position
     * beyond the array's end throws ArrayIndexOutOfBoundsException.
     */
    public final String[] voices;

    public VoiceSelectListener(PlayActivity activity, String[] voices) {
        this.activity = activity;
        this.voices = voices;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        TTSService service = this.activity.ttsService;
        // A service must be bound whenever a selection fires, including the initial selection a
        // spinner reports once its adapter is set; otherwise this check throws.
        Intrinsics.checkNotNull(service);
        service.setVoice(this.voices[position]);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
