/*
 * Dialog button listener whose mode picks one of three actions on the target activity. Mode 0
 * stops playback on the play screen's TTS service and then restores the saved default engine and
 * voice, either by changing the voice on the current engine or by reinitializing with a new engine
 * selection. Mode 1 only stops playback. Any other mode finishes the search screen with a false
 * result. The target must be the activity type that the chosen mode casts it to.
 */
package app.meltania.tts;

import android.content.DialogInterface;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.SearchActivity;
import com.alvemex.androidapp.naroutts.TTSService;

import settings.EngineSelection;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; the constructor does not check it against the target's
     * runtime type.
     */
    public final int mode;
    public final AppCompatActivity target;

    public DialogCancelListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                PlayActivity playActivity = (PlayActivity) target;
                int i1 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                TTSService service = playActivity.ttsService;
                Intrinsics.checkNotNull(service);
                service.stopPlayback();
                TTSService service2 = playActivity.ttsService;
                Intrinsics.checkNotNull(service2);
                // Passed to initTts when the engine changes, and also called directly with false
                // when setVoice fails on the current engine.
                MenuActionHandler resultHandler = new MenuActionHandler(playActivity, 3);
                // Nothing is restored when defaultSettings.engine is empty.
                if (service2.defaultSettings.engine.length() != 0) {
                    // If the default engine is already the current one, only the voice is
                    // switched. Otherwise a new EngineSelection with the default engine and voice
                    // is stored and the engine is reinitialized, reporting through resultHandler.
                    if (service2.defaultSettings.engine.equals(service2.engineSettings.engine)) {
                        if (!service2.setVoice(service2.defaultSettings.voice)) {
                            resultHandler.onResult(false);
                        }
                    } else {
                        service2.engineSelection = new EngineSelection(service2.defaultSettings.engine, 8, service2.defaultSettings.voice);
                        service2.initTts(resultHandler);
                    }
                    // Replaces the saved defaults with a fresh EngineVoice once they have been
                    // applied.
                    service2.defaultSettings = new EngineVoice();
                    return;
                }
                return;
            }
            case 1: {
                PlayActivity playActivity2 = (PlayActivity) target;
                int i2 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity2, "this$0");
                TTSService service3 = playActivity2.ttsService;
                Intrinsics.checkNotNull(service3);
                service3.stopPlayback();
                return;
            }
            default: {
                SearchActivity searchActivity = (SearchActivity) target;
                int i3 = SearchActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // SearchActivityのfinishWithResultをfalse引数で呼び出す
                searchActivity.finishWithResult(false);
            }
        }
    }
}
