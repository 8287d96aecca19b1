/*
 * Handles a dialog button press in one of two ways, chosen by kind. Kind 0 starts a HomeActivity
 * download from the story picked in a Spinner. Any other kind writes an edited rubi list back into
 * one of the TTS service's dictionaries and restarts the service from PlayActivity. The activity,
 * data and extra fields are cast according to kind, so whoever builds the listener must pair each
 * kind with the matching types.
 */
package app.meltania.tts;

import android.content.DialogInterface;
import android.widget.Spinner;

import ads.AdHolder;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;
import kotlin.collections.MapsKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the download branch; every other value selects the dictionary branch.
     */
    public final int kind;
    public final AppCompatActivity activity;
    public final Serializable data;
    public final Object extra;

    public DialogClickListener(AppCompatActivity activity, Serializable data, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object extra = this.extra;
        Serializable data = this.data;
        AppCompatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) activity;
                // The interstitial is shown before the download only when the config value,
                // truncated to int, is exactly 0.
                if (((int) ((t2.b_2) homeActivity.get_remoteConfig().target).b("interstitial_nth_donwload")) == 0) {
                    AdHolder adHolder = homeActivity._fullAdManAfSearch;
                    homeActivity.showInterstitial(adHolder);
                }
                int selectedItemPosition = ((Spinner) extra).getSelectedItemPosition();
                ContentInfo contentInfo = (ContentInfo) data;
                // The spinner position becomes the lower bound, and storyIndex is raised to it if
                // below. For example, storyIndex 2 with selection 5 becomes 5, while storyIndex 8
                // with selection 5 stays 8.
                contentInfo.minStoryIndex = selectedItemPosition;
                if (contentInfo.storyIndex < selectedItemPosition) {
                    contentInfo.storyIndex = selectedItemPosition;
                }
                homeActivity.startDownload(contentInfo);
                return;
            default:
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                PlayActivity playActivity = (PlayActivity) activity;
                K2.l_2 rubiListRef = (K2.l_2) data;
                StorageLocation dicType = (StorageLocation) extra;
                TTSService ttsService = playActivity.ttsService;
                // rubiListRef.c holds the edited list. MapsKt.putAll reads its elements as
                // key/value Pairs, so each element must be a Pair.
                List rubiList = (List) rubiListRef.c;
                RubiDictionary contentMan = ttsService.contentManager;
                // Replace the stored rubi entries for this dictionary type with the edited list
                TreeMap dictionary = contentMan.getDictionary(dicType);
                // Clearing first makes the dictionary exactly the edited list, so entries removed
                // in the dialog are gone. Pairs are put in list order, so with duplicate keys the
                // last pair wins.
                dictionary.clear();
                MapsKt.putAll(dictionary, (Iterable) rubiList);
                contentMan.saveDictionary(dicType);
                playActivity.startTTSService();
                return;
        }
    }
}
