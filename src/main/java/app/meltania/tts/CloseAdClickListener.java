/*
 * Any click on the view this listener is set on finishes the activity given at construction.
 * Nothing about the view or the click is read.
 */
package app.meltania.tts;

import android.app.Activity;
import android.view.View;

/** The close button laid over a full-screen ad: closes the ad's screen. */
public final class CloseAdClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseAdClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
