/*
 * Runnable that performs one home-screen UI step on a HomeActivity, chosen by an integer action
 * code fixed when it is built. Codes 0 to 6 set up ads, refresh the action buttons for the current
 * selection, handle ad clicks, hide the ad frame, and dismiss a pending dialog. Any other code
 * makes the ad frame visible. It changes views, so it must run on the main thread.
 */
package app.meltania.tts;

import android.view.View;

import com.alvemex.androidapp.naroutts.DownloadService;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.TTSService;

public final class HomeActionRunnable implements Runnable {
    public final int action;
    public final HomeActivity activity;

    public HomeActionRunnable(HomeActivity homeActivity, int action) {
        super();
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.configureBanner();
                activity.configureInterstitial();
                break;
            case 1:
                // A negative currentIndex means nothing is selected, so all three action buttons
                // are hidden; otherwise currentIndex indexes activity.novels.
                if (activity.currentIndex >= 0) {
                    activity.fourthButton.setVisibility(View.VISIBLE);
                    activity.fifthButton.setVisibility(View.VISIBLE);
                    activity.thirdButton.setVisibility(View.VISIBLE);
                    Object selected = activity.novels.get(activity.currentIndex);
                    // the novel being played can be neither deleted nor downloaded
                    if (((ContentInfo) selected).code.equals(TTSService.nowPlaying)) {
                        activity.fourthButton.setVisibility(View.INVISIBLE);
                        activity.fifthButton.setVisibility(View.INVISIBLE);
                    } else {
                        activity.fourthButton.setVisibility(View.VISIBLE);
                        DownloadService downloadService = activity.downloadService;
                        // fifthButton is hidden only while a bound DownloadService reports a
                        // download in progress; with no service bound it stays visible.
                        if (downloadService != null && downloadService.downloadInProgress) {
                            activity.fifthButton.setVisibility(View.INVISIBLE);
                        } else {
                            activity.fifthButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    activity.fourthButton.setVisibility(View.INVISIBLE);
                    activity.fifthButton.setVisibility(View.INVISIBLE);
                    activity.thirdButton.setVisibility(View.INVISIBLE);
                }

                // Reached on every case-1 path, so the list adapter redraws along with the
                // buttons.
                activity.adapter.notifyDataSetChanged();
                break;
            case 2:
                // The random ad gap is picked only when the remote-config check on
                // ad_disabled_after_click passes; otherwise this action does nothing.
                if (((t2.b_2) activity.get_remoteConfig().target).a("ad_disabled_after_click")) {
                    activity.pickRandomAdGap();
                }
                break;
            case 3:
                activity.pickRandomAdGap();
                activity.openUrl(activity.developerPageUrl);
                break;
            case 4:
                activity._adFrame.setVisibility(View.GONE);
                break;
            case 5:
                // Only a visible frame becomes INVISIBLE; a frame that is already GONE stays GONE
                // and takes no layout space.
                if (activity._adFrame.getVisibility() == View.VISIBLE) {
                    activity._adFrame.setVisibility(View.INVISIBLE);
                }
                break;
            case 6:
                if (activity.pendingDialog != null) {
                    activity.pendingDialog.dismiss();
                }

                // The field is cleared whether or not a dialog was pending, so a later action 6
                // finds nothing to dismiss.
                activity.pendingDialog = null;
                break;
            default:
                activity._adFrame.setVisibility(View.VISIBLE);
        }

    }
}
