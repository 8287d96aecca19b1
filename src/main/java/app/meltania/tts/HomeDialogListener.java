/*
 * Handles button presses in the home screen's dialogs, with the effect fixed by an action code
 * given at construction; the index of the pressed button is ignored. Code 0 and any unlisted code
 * open the store URL, 1 opens search, 2 requests the activity's permissions, and 3 to 6 show the
 * post-search interstitial. Codes 3 and 5 also count down randomAdGap, the counter that
 * HomeButtonClickListener checks before its random ad.
 */
package app.meltania.tts;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;
import ads.AdHolder;
import com.alvemex.androidapp.naroutts.HomeActivity;

public final class HomeDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final HomeActivity activity;

    public HomeDialogListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 0: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.openUrl(homeActivity.appStoreUrl);
                return;
            }
            case 1: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.openSearch();
                return;
            }
            case 2: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The result arrives in the activity's permission callback under the
                // requestNotification code.
                ActivityCompat.requestPermissions(homeActivity, homeActivity.permissions, homeActivity.requestNotification);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The interstitial holder must already be set; a null holder throws an
                // uninitialized-property exception instead of skipping the ad.
                AdHolder adHolder = homeActivity._fullAdManAfSearch;
                if (adHolder != null) {
                    homeActivity.showInterstitial(adHolder);
                    // Each press lowers the gap by one, and at zero or below it is clamped to 0
                    // and action 7 runs on the UI thread. Example: gap 2 becomes 1 with no action,
                    // gap 1 becomes 0 and runs it, and gap 0 becomes -1, is clamped, and runs it
                    // again.
                    int count = homeActivity.randomAdGap - 1;
                    homeActivity.randomAdGap = count;
                    if (count <= 0) {
                        homeActivity.randomAdGap = 0;
                        homeActivity.runOnUiThread(new HomeActionRunnable(homeActivity, 7));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_fullAdManAfSearch");
                throw null;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                AdHolder adHolder = homeActivity._fullAdManAfSearch;
                if (adHolder != null) {
                    homeActivity.showInterstitial(adHolder);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_fullAdManAfSearch");
                    throw null;
                }
            }
            case 5: {
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                AdHolder adHolder = homeActivity._fullAdManAfSearch;
                if (adHolder != null) {
                    homeActivity.showInterstitial(adHolder);
                    // Same countdown as action 3.
                    int count = homeActivity.randomAdGap - 1;
                    homeActivity.randomAdGap = count;
                    if (count <= 0) {
                        homeActivity.randomAdGap = 0;
                        homeActivity.runOnUiThread(new HomeActionRunnable(homeActivity, 7));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_fullAdManAfSearch");
                throw null;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                AdHolder adHolder = homeActivity._fullAdManAfSearch;
                if (adHolder != null) {
                    homeActivity.showInterstitial(adHolder);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_fullAdManAfSearch");
                    throw null;
                }
            }
            default:
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.openUrl(homeActivity.appStoreUrl);
                return;
        }
    }
}
