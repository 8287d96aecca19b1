package app.meltania.tts;

import android.view.View;
import android.widget.AdapterView;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;

public final class VoiceSelectListener implements AdapterView.OnItemSelectedListener {
    public final PlayActivity activity;
    public final String[] voices;

    public VoiceSelectListener(PlayActivity activity, String[] voices) {
        this.activity = activity;
        this.voices = voices;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        K2.g.e(parent, "parent");
        K2.g.e(view, "view");
        TTSService service = this.activity.ttsService;
        K2.g.b(service);
        // The position indexes the voices array directly, so the spinner entries must be in the
        // same order as this array.
        service.setVoice(this.voices[position]);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
