/*
 * Click listener for the play screen's buttons, where action selects the behaviour. Depending on
 * action it opens the manual URL, shows the content's title and author, toggles play and stop, or
 * lets the user pick a story from a list. It can also open a dialog for registering a word reading
 * from the current text, or, for any other value, show a popup menu anchored at the clicked view.
 * Each branch reads state from the activity and its TTS service. Several branches hand the
 * follow-up to other listeners such as MultiActionDialogListener, DialogConfirmListener and
 * MenuActionHandler.
 */
package app.meltania.tts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.gms.internal.ads.rd;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.R;
import com.alvemex.androidapp.naroutts.TTSService;


import menuinflater.MenuXmlInflater;

import menupopup.PopupHelper;
import menupopup.PopupMenuModel;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.appcompat.app.AlertDialog;

public final class PlayerActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 manual, 1 info, 2 play toggle, 3 story list, 4 reading
     * registration, and anything else the popup menu.
     */
    public final int action;
    public final PlayActivity activity;

    public PlayerActionClickListener(PlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlayActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String url = activity.manualUrl;
                Intrinsics.checkNotNullParameter(url, "url");
                // Uses the ACTION_VIEW intent, letting the system pick an app that can show the
                // parsed URI.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            case 1: {
                int i2 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContentInfo contentInfo = activity.contentInfo;
                if (contentInfo != null) {
                    // Shows the title and author on separate labelled lines in a message with a
                    // null title.
                    activity.showMessage(null, String.format("タイトル：\n%s\n\n作者：\n%s", Arrays.copyOf(new Object[]{contentInfo.title, contentInfo.author}, 2)));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                    throw null;
                }
            }
            case 2: {
                int i3 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TTSService service = activity.ttsService;
                // With no service set, the click does nothing, not even a control refresh.
                if (service != null) {
                    // A Playing state stops playback and any other state starts it; the controls
                    // are refreshed afterwards either way.
                    if (service.playbackState == PlaybackState.Playing) {
                        Intrinsics.checkNotNull(service);
                        service.stopPlayback();
                    } else {
                        Intrinsics.checkNotNull(service);
                        service.play();
                    }
                    activity.updateControls();
                    return;
                }
                return;
            }
            case 3: {
                int i4 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContentInfo contentInfo2 = activity.contentInfo;
                if (contentInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                    throw null;
                } else if (contentInfo2.storyList != null) {
                    // Only stories from minStoryIndex to the end are listed, so dialog rows are
                    // offsets from minStoryIndex. With minStoryIndex 2 and storyIndex 5, the
                    // checked row is 3.
                    List list = contentInfo2.storyList.subList(contentInfo2.minStoryIndex, contentInfo2.storyList.size());
                    Intrinsics.checkNotNullExpressionValue(list, "subList(...)");
                    ContentInfo contentInfo3 = activity.contentInfo;
                    if (contentInfo3 != null) {
                        int checkedIndex = contentInfo3.storyIndex - contentInfo3.minStoryIndex;
                        int size = list.size();
                        String[] titles = new String[size];
                        for (int index = 0; index < size; index++) {
                            titles[index] = ((StoryEntry) list.get(index)).title;
                        }
                        // One-element list holding the checked offset, handed to both the
                        // single-choice listener and the OK handler.
                        ArrayList selection = new ArrayList();
                        selection.add(Integer.valueOf(checkedIndex));
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        SingleChoiceListener singleChoiceListener = new SingleChoiceListener(0, selection);
                        alertDialogBuilder.setSingleChoiceItems(titles, checkedIndex, singleChoiceListener);
                        // The OK handler receives the same selection list; Cancel has no listener
                        // and just closes the dialog.
                        alertDialogBuilder.setPositiveButton("OK", new MultiActionDialogListener(selection, 3, activity));
                        alertDialogBuilder.setNegativeButton("Cancel", null);
                        alertDialogBuilder.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                    throw null;
                } else {
                    return;
                }
            }
            case 4: {
                int i7 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TTSService service2 = activity.ttsService;
                Intrinsics.checkNotNull(service2);
                // Playback is stopped and the controls are refreshed before the dictionary dialog
                // opens.
                service2.stopPlayback();
                activity.updateControls();
                TTSService service3 = activity.ttsService;
                Intrinsics.checkNotNull(service3);
                RubiDictionary rubiDictionary = service3.contentManager;
                if (rubiDictionary != null) {
                    // The text returned by applyDictionaries is handed to the listener shared by
                    // the play, build and pause buttons.
                    String appliedText = rubiDictionary.applyDictionaries();
                    View inflate = activity.getLayoutInflater().inflate(2131558489, null);
                    EditText editText = inflate.findViewById(R.id.find);
                    EditText editText2 = inflate.findViewById(R.id.replace);
                    FrameLayout frameLayout = inflate.findViewById(R.id.preview_frame);
                    // Custom edit text built with the find and replace fields, then placed in the
                    // preview frame and filled with the text currently shown in speechTextView.
                    SelectionSyncEditText selectionSyncEditText = new SelectionSyncEditText(activity, editText, editText2);
                    BootstrapButton bootstrapButton = inflate.findViewById(R.id.play);
                    BootstrapButton bootstrapButton2 = inflate.findViewById(R.id.build);
                    BootstrapButton bootstrapButton3 = inflate.findViewById(R.id.pause);
                    PlayButtonListener playButtonListener = new PlayButtonListener(bootstrapButton, activity, appliedText, bootstrapButton2, editText, editText2, bootstrapButton3);
                    // One listener instance, constructed with all three buttons, handles clicks on
                    // each of them.
                    bootstrapButton.setOnClickListener(playButtonListener);
                    bootstrapButton2.setOnClickListener(playButtonListener);
                    bootstrapButton3.setOnClickListener(playButtonListener);
                    selectionSyncEditText.setTextIsSelectable(true);
                    // Gravity 17 is Gravity.CENTER, and size unit 1 is
                    // TypedValue.COMPLEX_UNIT_DIP, giving centred 16dp text.
                    selectionSyncEditText.setGravity(17);
                    selectionSyncEditText.setTextSize(1, 16.0f);
                    selectionSyncEditText.setText(((TextView) activity.findViewById(R.id.speechTextView)).getText());
                    frameLayout.addView(selectionSyncEditText);
                    RadioButton radioButton = inflate.findViewById(R.id.userType);
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(activity);
                    alertDialogBuilder2.setView(inflate);
                    // Register saves through DialogConfirmListener mode 1, and cancel only stops
                    // playback through DialogCancelListener mode 1. The neutral button goes to
                    // MultiActionDialogListener together with the radio button.
                    alertDialogBuilder2.setPositiveButton("登録する", new DialogConfirmListener(activity, editText, editText2, radioButton, 1));
                    alertDialogBuilder2.setNegativeButton("キャンセル", new DialogCancelListener(activity, 1));
                    MultiActionDialogListener multiActionDialogListener = new MultiActionDialogListener(activity, 2, radioButton);
                    alertDialogBuilder2.setNeutralButton("読み一覧", multiActionDialogListener);
                    // Non-cancelable, so the back key and outside touches do not close it and only
                    // its buttons do.
                    alertDialogBuilder2.setCancelable(false);
                    alertDialogBuilder2.show();
                    return;
                }
                // Reached only when contentManager is null.
                Intrinsics.throwUninitializedPropertyAccessException("_contentMan");
                throw null;
            }
            default: {
                int i8 = PlayActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(view);
                rd popupMenu = new rd(activity, view);
                // Inflates a menu resource into the model held in the popup's c field.
                new MenuXmlInflater(activity).inflate(2131623939, (PopupMenuModel) popupMenu.c);
                PopupHelper popupHelper = (PopupHelper) popupMenu.f;
                // The popup is shown only if it is not already showing, and it needs an anchor;
                // without one an IllegalStateException is thrown.
                if (!popupHelper.isShowing()) {
                    if (popupHelper.anchor == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupHelper.showPopup(0, 0, false, false);
                }
                // Stores a MenuActionHandler in mode 2 in the g field, after the popup has been
                // shown.
                popupMenu.g = new MenuActionHandler(activity, 2);
                return;
            }
        }
    }
}
