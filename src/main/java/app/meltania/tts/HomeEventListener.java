/*
 * Receives events from the home screen's download work and its options menu and turns each into UI
 * updates on the activity. Progress counts become status text posted to the UI thread.
 * showDownloadResult either posts a progress update and may trigger an interstitial, or, when a
 * task ends, shows a summary dialog, unbinds the download service and reloads the novel list. The
 * menu handler opens the policy page, shows the version, or offers the store dialog. The action
 * code chosen at construction has no effect, since both onProgress branches do the same.
 */
package app.meltania.tts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import ads.AdHolder;
import com.alvemex.androidapp.naroutts.DownloadService;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.R;
import t2.b_2;

import j.M0_2;

import java.util.Arrays;

public final class HomeEventListener implements M0_2, ProgressListener {

    public final int action;

    public final HomeActivity activity;

    public HomeEventListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    public void onProgress(int done, int total) {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 1: {
                // The text is posted via runOnUiThread, so this may be called from a worker thread
                // while the dialog is changed on the UI thread.
                String message = String.format("目次を取得中...(%d/%d)", Arrays.copyOf(new Object[]{Integer.valueOf(done), Integer.valueOf(total)}, 2));
                String tag = HomeActivity.TAG;
                homeActivity.getClass();
                homeActivity.runOnUiThread(new ProgressDialogRunnable(homeActivity, 24, message));
                return;
            }
            default: {
                String message = String.format("目次を取得中...(%d/%d)", Arrays.copyOf(new Object[]{Integer.valueOf(done), Integer.valueOf(total)}, 2));
                String tag = HomeActivity.TAG;
                homeActivity.getClass();
                homeActivity.runOnUiThread(new ProgressDialogRunnable(homeActivity, 24, message));
                return;
            }
        }
    }

    public void showDownloadResult(TaskStatus taskStatus, String title, String subTitle, int done, int total) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        HomeActivity homeActivity = this.activity;
        if (taskStatus == TaskStatus.PROGRESS) {
            String tag = HomeActivity.TAG;
            // Progress updates go through the activity handler, which must exist or this throws.
            Handler handler = homeActivity._handler;
            if (handler != null) {
                handler.post(new DownloadProgressUpdate(true, homeActivity, done, total, title, subTitle));
                // A configured count of 0 or less turns the interstitial off. Example: with 3, the
                // ad shows on the report whose done count equals 3, and again if another report
                // repeats that count.
                int nth = (int) ((b_2) homeActivity.get_remoteConfig().target).b("interstitial_nth_donwload");
                // Show the full-screen ad once the configured number of stories is reached
                if (nth > 0 && done == nth) {
                    AdHolder adHolder = homeActivity._fullAdManAfSearch;
                    if (adHolder != null) {
                        homeActivity.showInterstitial(adHolder);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_fullAdManAfSearch");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_handler");
                throw null;
            }
        } else {
            String resultTitle;
            if (taskStatus == TaskStatus.SUCCEED) {
                // Any status other than PROGRESS, SUCCEED or STOPED, including null, is titled as
                // an error.
                resultTitle = "ダウンロード完了";
            } else if (taskStatus == TaskStatus.STOPED) {
                resultTitle = "ダウンロード中断";
            } else {
                resultTitle = "ダウンロードエラー";
            }
            String message = String.format("%dつのストーリーをダウンロードしました。", Arrays.copyOf(new Object[]{Integer.valueOf(done)}, 1));
            // The limit note is added only for a partial download that stopped exactly at the
            // service's maxConcurrent count. Example: total 50, maxConcurrent 20 and done 20 add
            // the note, while done 12 does not. The bound downloadService must be non-null here or
            // this throws.
            if (done != total) {
                DownloadService downloadService = homeActivity.downloadService;
                Intrinsics.checkNotNull(downloadService);
                if (done == downloadService.maxConcurrent) {
                    Object[] args = new Object[1];
                    DownloadService downloadService2 = homeActivity.downloadService;
                    Intrinsics.checkNotNull(downloadService2);
                    args[0] = Integer.valueOf(downloadService2.maxConcurrent);
                    message = message.concat(String.format("\n※一度にダウンロードできるのは%d話までです。続きは必要な時に「更新」してください。", Arrays.copyOf(args, 1)));
                }
            }
            // Closing the summary runs HomeDialogListener action 3, which shows the interstitial
            // and counts down the random ad gap.
            HomeDialogListener homeDialogListener = new HomeDialogListener(homeActivity, 3);
            String tag = HomeActivity.TAG;
            homeActivity.showDialog(resultTitle, message, homeDialogListener);
            // The connection is cleared after unbinding so that a later result does not unbind the
            // same connection twice, which the platform rejects with an exception.
            if (homeActivity.serviceConnection != null) {
                homeActivity.unbindService(homeActivity.serviceConnection);
                homeActivity.serviceConnection = null;
            } else {
                Log.d("MyDebug", "_downloadServiceConnection==null");
            }
            // The list is reloaded on the UI thread so it shows the state after the download.
            homeActivity.runOnUiThread(homeActivity::loadNovels);
        }
    }

    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        HomeActivity homeActivity = this.activity;
        if (itemId == R.id.home_menu_contact) {
            homeActivity.openUrl(homeActivity.privacyPolicyUrl);
        } else if (menuItem.getItemId() == R.id.home_menu_version) {
            Context applicationContext = homeActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            PackageManager packageManager = applicationContext.getPackageManager();
            // The version stays empty when the package lookup fails, so the short toast still
            // appears.
            String versionName = "";
            try {
                String installedVersion = packageManager.getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                Intrinsics.checkNotNullExpressionValue(installedVersion, "versionName");
                versionName = installedVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Toast.makeText(homeActivity, "Version: ".concat(versionName), 0).show();
        } else if (menuItem.getItemId() == R.id.showPublicServerSettingsButton) {
            String title = homeActivity.getString(R.string.first_storage_menu_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String message = homeActivity.getString(R.string.first_storage_menu_msg);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // Confirming runs HomeDialogListener action 7, which falls to its default branch and
            // opens the store URL.
            homeActivity.showConfirmDialog(title, message, new HomeDialogListener(homeActivity, 7), null);
        }
    }
}
