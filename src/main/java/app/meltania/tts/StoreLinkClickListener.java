/*
 * Opens the play screen's storeUrl with an ACTION_VIEW intent, and the system chooses which app
 * handles it.
 */
package app.meltania.tts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvemex.androidapp.naroutts.PlayActivity;

/** OK on the play screen's engine error dialog: opens the speech engine's store page. */
public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final PlayActivity activity;

    public StoreLinkClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // storeUrl is read when the click happens, so it may be set after this listener is made.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.storeUrl)));
    }
}
