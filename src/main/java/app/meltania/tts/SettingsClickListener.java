/*
 * Click listener for the play screen's voice settings, holding two views whose types depend on
 * mode. Mode 0 builds a dialog listing the installed TTS engines by label, with the current engine
 * pre-checked, and posts it to the activity's handler. Its OK button passes the selection on to
 * MultiActionDialogListener along with the engine names, text view and spinner. Any other mode
 * reads speed and pitch from two seek bars and speaks a sample string from resources with them,
 * after marking the service stopped.
 */
package app.meltania.tts;

import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.EngineInfo;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.ads.rd;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;


import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.appcompat.app.AlertDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    /**
     * A TextView and a Spinner in mode 0; speed and pitch SeekBars otherwise.
     */
    public final View view;
    public final View secondView;
    public final int mode;

    public SettingsClickListener(PlayActivity activity, View view, View secondView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View view) {
        View secondView = this.secondView;
        View view2 = this.view;
        switch (mode) {
            case 0: {
                PlayActivity playActivity = activity;
                int i = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                TextView textView = (TextView) view2;
                Spinner spinner = (Spinner) secondView;
                Intrinsics.checkNotNull(spinner);
                TTSService service = playActivity.ttsService;
                Intrinsics.checkNotNull(service);
                TextToSpeech textToSpeech = service.tts;
                Intrinsics.checkNotNull(textToSpeech);
                // Names and labels are collected into parallel lists, so a row index in the dialog
                // maps to the engine name at the same index.
                List<EngineInfo> engines = textToSpeech.getEngines();
                Intrinsics.checkNotNullExpressionValue(engines, "getEngines(...)");
                ArrayList engineNames = new ArrayList();
                ArrayList engineLabels = new ArrayList();
                Iterator it = engines.iterator();
                while (it.hasNext()) {
                    EngineInfo engineInfo = (EngineInfo) it.next();
                    String name = engineInfo.name;
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    engineNames.add(name);
                    String label = engineInfo.label;
                    Intrinsics.checkNotNullExpressionValue(label, "label");
                    engineLabels.add(label);
                }
                TTSService service2 = playActivity.ttsService;
                Intrinsics.checkNotNull(service2);
                // indexOf yields -1 when the current engine is not among the installed ones, and a
                // checked index of -1 leaves no row pre-checked.
                int indexOf = engineNames.indexOf(service2.engineSettings.engine);
                String[] labels = (String[]) engineLabels.toArray(new String[0]);
                // Packs the activity, engine names, text view and spinner, together with the
                // values 23 and false, into one object handed to the OK handler.
                rd engineChoice = new rd(playActivity, engineNames, textView, spinner, 23, false);
                Intrinsics.checkNotNullParameter(labels, "items");
                ArrayList selection = new ArrayList();
                // One-element selection list that starts at the current engine's index and is
                // shared by the single-choice listener and the OK handler.
                selection.add(Integer.valueOf(indexOf));
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(playActivity);
                alertDialogBuilder.setTitle("読み上げエンジンを選択");
                SingleChoiceListener singleChoiceListener = new SingleChoiceListener(1, selection);
                alertDialogBuilder.setSingleChoiceItems(labels, indexOf, singleChoiceListener);
                alertDialogBuilder.setPositiveButton("OK", new MultiActionDialogListener(selection, 4, engineChoice));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                Handler handler = playActivity._handler;
                if (handler != null) {
                    // The dialog is shown by a runnable posted to the activity's handler, not
                    // directly inside the click.
                    handler.post(new ShowDialogRunnable(alertDialogBuilder, 3));
                    return;
                } else {
                    // Reached when the activity's _handler has not been set.
                    Intrinsics.throwUninitializedPropertyAccessException("_handler");
                    throw null;
                }
            }
            default: {
                PlayActivity playActivity2 = activity;
                int i2 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playActivity2, "this$0");
                TTSService service3 = playActivity2.ttsService;
                Intrinsics.checkNotNull(service3);
                String string = playActivity2.getString(2131886243);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                float speed = playActivity2.progressToSpeed(((SeekBar) view2).getProgress());
                float pitch = playActivity2.progressToPitch(((SeekBar) secondView).getProgress());
                // Marks the service stopped and clears the shared nowPlaying string before
                // speaking the sample, passing the bar values straight to speakText.
                service3.playbackState = PlaybackState.Stopped;
                TTSService.nowPlaying = "";
                service3.speakText(string, speed, pitch);
                return;
            }
        }
    }
}
