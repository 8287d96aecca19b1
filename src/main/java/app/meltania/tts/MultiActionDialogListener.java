/*
 * Runs one of several dialog confirm actions chosen by a code, and the two untyped constructor
 * arguments mean different things for each code. Code 0 deletes a downloaded content from disk and
 * from the home list, 1 applies a text size from a seek bar, 2 pauses speech and opens an editor
 * for the reading dictionary, 3 jumps playback to a chosen story, and any other code switches the
 * speech engine. If the code and the argument types do not match, the cast fails with a
 * ClassCastException.
 */
package app.meltania.tts;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import K2.j_2;
import K2.l_2;
import callback.ResultCallback;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.gms.internal.ads.rd;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.R;
import com.alvemex.androidapp.naroutts.TTSService;
import settings.EngineSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AlertDialog;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Object first;

    public final Object second;

    /**
     * The argument order is first, code, second. Action 0 takes the home activity and the content,
     * 1 the player and a seek bar, 2 the player and a radio button, 3 the checked-index list and
     * the player, and others the checked-index list and an object whose fields supply the player,
     * engine names, info view and spinner.
     */
    public MultiActionDialogListener(Object first, int action, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The list starts empty, so an action that builds no list, or an empty map in action 2,
        // goes on with an empty list.
        List list = CollectionsKt.emptyList();
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0: {
                String tag = HomeActivity.TAG;
                HomeActivity homeActivity = (HomeActivity) first;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                ContentInfo contentInfo = (ContentInfo) second;
                Intrinsics.checkNotNullParameter(contentInfo, "$info");
                String dirPath = ContentInfo.contentDirectory(contentInfo);
                File file = new File(dirPath);
                // Files directly inside the content directory are deleted one by one before the
                // directory itself; if listFiles returns null, the not-null check throws.
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    Intrinsics.checkNotNullExpressionValue(listFiles, "listFiles(...)");
                    switch (listFiles.length) {
                        case 0:
                            list = CollectionsKt.emptyList();
                            break;
                        case 1:
                            list = CollectionsKt.listOf(listFiles[0]);
                            break;
                        default:
                            list = new ArrayList(ArraysKt.asList(listFiles));
                            break;
                    }
                    int index = 0;
                    while (index < list.size()) {
                        ((File) list.get(index)).delete();
                        index++;
                    }
                }
                // The list entry is removed after the files, whether or not they were on disk, and
                // the list is redrawn.
                FileUtils.deleteFile(file);
                homeActivity.novels.remove(contentInfo);
                homeActivity.refreshList();
                return;
            }
            case 1: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                PlayActivity playActivity = (PlayActivity) first;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                // The text size is derived from the seek bar position by the player's conversion
                // and applied to the speech view, which must be set.
                playActivity.textSize = playActivity.progressToTextSize(((SeekBar) second).getProgress());
                TextView textView = playActivity._speechTextView;
                if (textView != null) {
                    textView.setTextSize(playActivity.textSize);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_speechTextView");
                    throw null;
                }
            }
            case 2: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                PlayActivity playActivity = (PlayActivity) first;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                TTSService ttsService = playActivity.ttsService;
                Intrinsics.checkNotNull(ttsService);
                // Speech is paused before the editor opens; the service must be bound or the
                // not-null check throws.
                ttsService.pause();
                // A checked radio button selects the content's own dictionary, titled with its
                // name; otherwise the user dictionary is edited.
                StorageLocation storageLocation = ((RadioButton) second).isChecked() ? StorageLocation.Content : StorageLocation.User;
                View inflate = playActivity.getLayoutInflater().inflate(R.layout.dialog_play_storyselector, null);
                TextView titleView = (TextView) inflate.findViewById(R.id.dialog_play_storyselector_title_view);
                if (storageLocation == StorageLocation.Content) {
                    StringBuilder sb = new StringBuilder("読み一覧（");
                    ContentInfo contentInfo = playActivity.contentInfo;
                    if (contentInfo != null) {
                        titleView.setText(sb.append(contentInfo.title).append('）').toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                        throw null;
                    }
                } else {
                    titleView.setText("読み一覧");
                }
                ListView listView = (ListView) inflate.findViewById(R.id.dialog_play_storyselector_listview);
                l_2 listHolder = new l_2(0);
                TTSService ttsService2 = playActivity.ttsService;
                Intrinsics.checkNotNull(ttsService2);
                RubiDictionary rubiDictionary = ttsService2.contentManager;
                if (rubiDictionary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_contentMan");
                    throw null;
                }
                Map map = rubiDictionary.getDictionary(storageLocation);
                Intrinsics.checkNotNullParameter(map, "<this>");
                // Turn the map entries into a list of key/value pairs
                if (map.size() != 0) {
                    Iterator it = map.entrySet().iterator();
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!it.hasNext()) {
                            list = CollectionsKt.listOf(new kotlin.Pair(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList arrayList = new ArrayList(map.size());
                            arrayList.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) it.next();
                                arrayList.add(new kotlin.Pair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (it.hasNext());
                            list = arrayList;
                        }
                    }
                }
                // The pairs are copied into a mutable list kept in listHolder, which the delete
                // button and the OK listener both receive, so removals made in the dialog are what
                // OK gets.
                listHolder.c = new ArrayList(list);
                List items = (List) listHolder.c;
                PlayListAdapter playListAdapter = new PlayListAdapter(playActivity, items);
                listView.setAdapter(playListAdapter);
                listView.setOnItemClickListener(new ListItemClickListener(playListAdapter, listView));
                // The same flag object is passed to both the delete button listener and the OK
                // listener.
                j_2 dismissFlag = new j_2();
                ((BootstrapButton) inflate.findViewById(R.id.dialog_play_storyselector_deletebtn)).setOnClickListener(new RemoveItemClickListener(playListAdapter, listHolder, dismissFlag, listView));
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playActivity);
                dialogBuilder.setView(inflate);
                dialogBuilder.setPositiveButton("OK", new DialogConfirmListener(dismissFlag, playActivity, listHolder, storageLocation));
                dialogBuilder.setNegativeButton("キャンセル", null);
                // The dialog is not cancelable, so it closes only through OK or Cancel, and Cancel
                // passes no listener, so only OK hands the list to DialogConfirmListener.
                dialogBuilder.setCancelable(false);
                dialogBuilder.show();
                return;
            }
            case 3: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                ArrayList checkedItems = (ArrayList) first;
                Intrinsics.checkNotNullParameter(checkedItems, "$checkedItems");
                PlayActivity playActivity = (PlayActivity) second;
                Intrinsics.checkNotNullParameter(playActivity, "this$0");
                // An empty selection does nothing.
                if (!checkedItems.isEmpty()) {
                    int intValue = ((Number) checkedItems.get(0)).intValue();
                    ContentInfo contentInfo = playActivity.contentInfo;
                    if (contentInfo != null) {
                        // The checked row is offset by the content's first story index. Example:
                        // row 2 with minStoryIndex 1 navigates to story 3.
                        int storyIndex = intValue + contentInfo.minStoryIndex;
                        TTSService ttsService = playActivity.ttsService;
                        Intrinsics.checkNotNull(ttsService);
                        ttsService.navigate(NavigationAction.INDEX_STORY, storyIndex);
                        playActivity.updateControls();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                    throw null;
                }
                return;
            }
            default: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                ArrayList checkedItems = (ArrayList) first;
                Intrinsics.checkNotNullParameter(checkedItems, "$checkedItems");
                rd selectListener = (rd) second;
                Intrinsics.checkNotNullParameter(selectListener, "$selectListener");
                // Only the first checked index is used, and an empty list does nothing.
                if (!checkedItems.isEmpty()) {
                    Object item = checkedItems.get(0);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    int intValue = ((Number) item).intValue();
                    PlayActivity playActivity = (PlayActivity) selectListener.c;
                    TTSService ttsService = playActivity.ttsService;
                    Intrinsics.checkNotNull(ttsService);
                    // The engine name is taken from the name list at that index.
                    String engineName = (String) ((List) selectListener.d_3).get(intValue);
                    TextView infoView = (TextView) selectListener.f;
                    Spinner engineSpinner = (Spinner) selectListener.g;
                    ResultCallback callback = new ResultCallback(infoView, playActivity, engineSpinner, 28);
                    Intrinsics.checkNotNullParameter(engineName, "engineName");
                    // Reuse the running engine when it is already the selected one
                    if (!ttsService.initStatus.loaded || !engineName.equals(ttsService.engineSettings.engine)) {
                        // A new selection with that engine replaces the current one, and initTts
                        // receives the callback.
                        ttsService.engineSelection = new EngineSelection(engineName, 8, "");
                        ttsService.initTts(callback);
                        return;
                    }
                    // Otherwise the callback is stored as the init callback and called with true
                    // at once, so the caller goes down the same success path without a reload.
                    ttsService.initCallback = callback;
                    callback.onResult(true);
                    return;
                }
                return;
            }
        }
    }
}
