/*
 * Serves two roles. As a boolean callback, it reports text-to-speech engine results to the
 * activity, with mode deciding how a result is treated. As a menu handler, it builds the settings
 * dialog or the display dialog. Both dialog paths first stop playback and refresh controls. They
 * then fill their widgets from current values, using the activity's value-to-progress conversions,
 * and attach listeners that update labels as bars move. While the dialog is open, the ad container
 * is made invisible, and an OverlayDismissListener is registered for when it closes.
 */
package app.meltania.tts;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.R;
import com.alvemex.androidapp.naroutts.TTSService;

import j.M0_2;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class MenuActionHandler implements BooleanCallback, M0_2 {
    /**
     * Only onResult reads mode; onMenuItemClick behaves the same for every mode.
     */
    public final int mode;
    public final PlayActivity activity;

    public MenuActionHandler(PlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        // ServiceConnectionHandler creates this with mode 1 for the first engine result. Mode 1
        // always stores the result in isBound and refreshes controls. On failure it also shows a
        // dialog advising the user to install a speech engine or restart the device, with a
        // StoreLinkClickListener attached.
        switch (mode) {
            case 1: {
                PlayActivity activity = this.activity;
                activity.isBound = success;
                activity.updateControls();
                if (!success) {
                    activity.showDialog("エラー", "読み上げエンジンの呼び出しに失敗しました。\nGoogleの読み上げエンジンをインストールしてみてください。\n読み上げエンジンをインストールしても同じエラーが出る場合は、端末を再起動してみてください。", new StoreLinkClickListener(activity));
                }
                return;
            }
            default:
                // Other modes act only on failure: they mark the engine unbound, refresh controls
                // and show a message advising a restart. A success leaves isBound as it was.
                if (!success) {
                    PlayActivity activity = this.activity;
                    activity.isBound = false;
                    activity.updateControls();
                    activity.showMessage("エラー", "読み上げエンジンでエラーが発生しました。\nアプリを再起動しても読み上げができない場合は、端末を再起動してみてください。");
                }
                return;
        }
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        PlayActivity activity = this.activity;
        if (itemId == R.id.menu_settings) {
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            // Playback is stopped before the dialog opens, and controls are refreshed so they show
            // the stopped state while settings are edited.
            service.stopPlayback();
            activity.updateControls();
            View dlgLayout = activity.getLayoutInflater().inflate(R.layout.settings, null);
            SeekBar speedSeek = (SeekBar) dlgLayout.findViewById(R.id.speedSeek);
            SeekBar pitchSeek = (SeekBar) dlgLayout.findViewById(R.id.pitchSeek);
            CompoundButton reportCheck = (CheckBox) dlgLayout.findViewById(R.id.fieldReport);
            TextView speedText = (TextView) dlgLayout.findViewById(R.id.speedText);
            TextView pitchText = (TextView) dlgLayout.findViewById(R.id.pitchText);
            BootstrapButton speedBtn = (BootstrapButton) dlgLayout.findViewById(R.id.btnDefSpeed);
            BootstrapButton pitchBtn = (BootstrapButton) dlgLayout.findViewById(R.id.btnDefPitch);
            BootstrapButton resetBtn = (BootstrapButton) dlgLayout.findViewById(R.id.btnResetAll);
            View vDesc = (TextView) dlgLayout.findViewById(R.id.fieldPlayerAction);
            TextView fieldEngLabel = (TextView) dlgLayout.findViewById(R.id.fieldEngLabel);
            BootstrapButton btnEng = (BootstrapButton) dlgLayout.findViewById(R.id.btnEngSet);
            Spinner voiceSpinner = (Spinner) dlgLayout.findViewById(R.id.voiceSpinner);
            TTSService service1 = activity.ttsService;
            Intrinsics.checkNotNull(service1);
            // Snapshot the current engine settings so the dialog can be cancelled
            EngineVoice e72 = service1.engineSettings;
            // defaultSettings gets a separate EngineVoice built from the current engine and voice,
            // so it is not the same object as engineSettings.
            service1.defaultSettings = new EngineVoice(e72.engine, e72.voice);
            speedSeek.setMax(activity.speedSteps);
            TTSService service2 = activity.ttsService;
            Intrinsics.checkNotNull(service2);
            // The label below is formatted from the service's rate itself, not from the bar
            // position. With %.1f, half-up rounding turns 1.25 into "1.3", and some locales use a
            // comma as the decimal separator.
            speedSeek.setProgress(activity.speedToProgress(service2.speechRate));
            Object[] objArr = new Object[1];
            TTSService service3 = activity.ttsService;
            Intrinsics.checkNotNull(service3);
            objArr[0] = Float.valueOf((float) service3.speechRate);
            speedText.setText(String.format("%.1f", Arrays.copyOf(objArr, 1)));
            pitchSeek.setMax(activity.pitchSteps);
            TTSService service4 = activity.ttsService;
            Intrinsics.checkNotNull(service4);
            pitchSeek.setProgress(activity.pitchToProgress(service4.pitch));
            Object[] objArr2 = new Object[1];
            TTSService service5 = activity.ttsService;
            Intrinsics.checkNotNull(service5);
            objArr2[0] = Float.valueOf((float) service5.pitch);
            pitchText.setText(String.format("%.1f", Arrays.copyOf(objArr2, 1)));
            TTSService service6 = activity.ttsService;
            Intrinsics.checkNotNull(service6);
            reportCheck.setChecked(service6.timeReport);
            TTSService service7 = activity.ttsService;
            Intrinsics.checkNotNull(service7);
            fieldEngLabel.setText(service7.getEngineLabel());
            // Only voiceSpinner is checked for null before use; the other views found in the
            // layout are used without a check.
            Intrinsics.checkNotNull(voiceSpinner);
            activity.setupVoiceSpinner(voiceSpinner);
            // Listener modes: SettingsClickListener 0 is the engine button, given the engine label
            // and spinner, and 1 is the reset-all button, given both bars. ValueSeekListener and
            // ResetClickListener use 0 for speed and 1 for pitch.
            btnEng.setOnClickListener(new SettingsClickListener(activity, fieldEngLabel, voiceSpinner, 0));
            speedSeek.setOnSeekBarChangeListener(new ValueSeekListener(0, speedSeek, speedText, activity));
            pitchSeek.setOnSeekBarChangeListener(new ValueSeekListener(1, pitchSeek, pitchText, activity));
            speedBtn.setOnClickListener(new ResetClickListener(0, speedSeek, speedText, activity));
            pitchBtn.setOnClickListener(new ResetClickListener(1, pitchSeek, pitchText, activity));
            resetBtn.setOnClickListener(new SettingsClickListener(activity, speedSeek, pitchSeek, 1));
            vDesc.setOnClickListener(new PlayerActionClickListener(activity, 0));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dlgLayout);
            // OK receives both bars and the report checkbox so it can read the final choices.
            // setCancelable(false) blocks back presses and outside taps, so the dialog closes
            // through OK or Cancel.
            builder.setPositiveButton("OK", new DialogConfirmListener(activity, speedSeek, pitchSeek, reportCheck, 0));
            builder.setNegativeButton("キャンセル", new DialogCancelListener(activity, 0));
            builder.setCancelable(false);
            builder.setOnDismissListener(new OverlayDismissListener(activity, 0));
            // The ad container is hidden with View.INVISIBLE, which keeps its layout space.
            // findViewById returns null when the id isn't in the layout, hence the check.
            FrameLayout adArea = (FrameLayout) activity.findViewById(R.id.adViewContainer);
            if (adArea != null) {
                adArea.setVisibility(4);
            }
            builder.show();
            return;
        }
        // The settings branch returns, so a plain if still handles the two menu ids one at a time.
        if (item.getItemId() == R.id.menu_display) {
            TTSService service8 = activity.ttsService;
            Intrinsics.checkNotNull(service8);
            service8.stopPlayback();
            activity.updateControls();
            View vDisplay = activity.getLayoutInflater().inflate(R.layout.display, null);
            SeekBar fontSeek = (SeekBar) vDisplay.findViewById(R.id.fontSizeBar);
            TextView fontTxt = (TextView) vDisplay.findViewById(R.id.fontSizeText);
            View btnFontReset = (Button) vDisplay.findViewById(R.id.btnFontReset);
            TextView dummyText = (TextView) vDisplay.findViewById(R.id.dummyText);
            // The sample text starts at the activity's current textSize, and FontSizeSeekListener
            // resizes it as the bar moves.
            dummyText.setTextSize(activity.textSize);
            fontSeek.setMax(activity.textSizeSteps);
            fontSeek.setProgress(activity.textSizeToProgress(activity.textSize));
            fontTxt.setText(String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(activity.textSize)}, 1)));
            fontSeek.setOnSeekBarChangeListener(new FontSizeSeekListener(activity, fontSeek, fontTxt, dummyText));
            btnFontReset.setOnClickListener(new ResetClickListener(2, fontSeek, fontTxt, activity));
            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
            builder2.setView(vDisplay);
            // Only OK gets a listener: mode 1 with the font bar. Cancel passes null, so it just
            // closes the dialog. Nothing in this dialog changes activity.textSize, because the
            // seek listener only resizes the sample.
            builder2.setPositiveButton("OK", new MultiActionDialogListener(activity, 1, fontSeek));
            builder2.setNegativeButton("キャンセル", null);
            builder2.setCancelable(false);
            builder2.setOnDismissListener(new OverlayDismissListener(activity, 1));
            FrameLayout adArea2 = (FrameLayout) activity.findViewById(R.id.adViewContainer);
            if (adArea2 != null) {
                adArea2.setVisibility(4);
            }
            builder2.show();
        }
    }
}
