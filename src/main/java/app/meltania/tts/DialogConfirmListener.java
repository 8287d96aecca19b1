/*
 * Positive-button listener for play-screen dialogs, with three modes that share the generic first,
 * second and third slots. Mode 0 writes speed, pitch and a checkbox state into the TTS service and
 * stops playback. Mode 1 saves a word and its reading into the dictionary chosen by a radio
 * button. Mode 2, set only by the four-argument constructor, shows a further confirmation dialog
 * when the edit flag is set. Each slot's runtime type must match what the mode casts it to.
 */
package app.meltania.tts;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;

import K2.j_2;
import K2.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Slots whose meaning depends on mode: two seek bars and a checkbox for mode 0, two edit texts
     * and a radio button for mode 1, and the edit flag, list holder and storage location for mode
     * 2.
     */
    public final Object first;
    public final PlayActivity activity;
    public final Object second;
    public final Object third;

    /**
     * This constructor always produces mode 2.
     */
    public DialogConfirmListener(j_2 first, PlayActivity activity, l_2 second, StorageLocation storageLocation) {
        this.mode = 2;
        this.first = first;
        this.activity = activity;
        this.second = second;
        this.third = storageLocation;
    }

    /**
     * Used for modes 0 and 1, where the slots hold views; in mode 0 the three views are cast to
     * two SeekBars and a CheckBox despite the parameter names.
     */
    public DialogConfirmListener(PlayActivity playActivity, View editText, View editText2, CompoundButton radioButton, int mode) {
        this.mode = mode;
        this.activity = playActivity;
        this.first = editText;
        this.second = editText2;
        this.third = radioButton;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Object third = this.third;
        Object second = this.second;
        PlayActivity activity = this.activity;
        Object first = this.first;
        switch (mode) {
            case 0: {
                int i1 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TTSService service = activity.ttsService;
                Intrinsics.checkNotNull(service);
                service.speechRate = activity.progressToSpeed(((SeekBar) first).getProgress());
                TTSService service2 = activity.ttsService;
                Intrinsics.checkNotNull(service2);
                service2.pitch = activity.progressToPitch(((SeekBar) second).getProgress());
                TTSService service3 = activity.ttsService;
                Intrinsics.checkNotNull(service3);
                service3.timeReport = ((CheckBox) third).isChecked();
                TTSService service4 = activity.ttsService;
                Intrinsics.checkNotNull(service4);
                service4.stopPlayback();
                return;
            }
            case 1: {
                int i2 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TTSService service5 = activity.ttsService;
                Intrinsics.checkNotNull(service5);
                service5.stopPlayback();
                String word = ((EditText) first).getText().toString();
                String reading = ((EditText) second).getText().toString();
                // A checked radio button selects Content, otherwise User.
                StorageLocation storageLocation = ((RadioButton) third).isChecked() ? StorageLocation.Content : StorageLocation.User;
                // Nothing is saved for an empty word, or for a reading identical to the word; for
                // example, word "abc" with reading "abc" is skipped, and only playback is stopped.
                if (word.length() > 0 && !reading.equals(word)) {
                    TTSService service6 = activity.ttsService;
                    Intrinsics.checkNotNull(service6);

                    RubiDictionary contentMan = service6.contentManager;
                    if (contentMan != null) {
                        // The entry goes into the in-memory dictionary first, and then that same
                        // storage location is saved.
                        contentMan.getDictionary(storageLocation).put(word, reading);
                        contentMan.saveDictionary(storageLocation);
                        activity.maybeShowFullAd();
                        return;
                    }
                    // Reached only when contentManager is still null, which is reported as an
                    // uninitialized _contentMan property.
                    Intrinsics.throwUninitializedPropertyAccessException("_contentMan");
                    throw null;
                }
                return;
            }
            default: {
                int i3 = PlayActivity.DEFAULT_VALUE;
                j_2 dismissFlag = (j_2) first;
                Intrinsics.checkNotNullParameter(dismissFlag, "$bEdited");
                PlayActivity playActivity = activity;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                l_2 listHolder = (l_2) second;
                Intrinsics.checkNotNullParameter(listHolder, "$rubiList");
                StorageLocation storageLocation = (StorageLocation) third;
                Intrinsics.checkNotNullParameter(storageLocation, "$dicType");
                // Only when the b flag is set is a second confirmation dialog shown, whose
                // DialogClickListener in mode 1 receives the list holder and storage location.
                if (dismissFlag.b) {
                    activity.showDialog("読み辞書に編集を反映しますか？", "", new DialogClickListener(activity, listHolder, storageLocation, 1));
                    return;
                }
                return;
            }
        }
    }
}
