/*
 * Dispatches home-screen button taps by an action code fixed at construction: 0 opens search or a
 * one-time storage dialog, 1 marks the bound download service as foreground, 2 opens playback, 3
 * asks to delete, 4 starts a table-of-contents download or an ad, and any other code opens the
 * options menu. Every branch reads and updates shared state on the activity, chiefly the novels
 * list and currentIndex, which the list tap handler sets. Follow-up work is passed to dialog
 * listeners and runnables that receive the same activity.
 */
package app.meltania.tts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import callback.ResultCallback;
import com.alvemex.androidapp.naroutts.DownloadService;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.R;
import t2.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.appcompat.app.AlertDialog;

public final class HomeButtonClickListener implements View.OnClickListener {

    public final int action;

    public final HomeActivity activity;

    public HomeButtonClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        switch (this.action) {
            case 0: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The storage dialog is skipped, and search opens at once, when it was already
                // shown or when remote config does not list the running SDK level, so it appears
                // only on the first tap and only on listed SDK levels.
                if (homeActivity.getSharedPreferences(homeActivity.sharedPrefsName, 0).getBoolean(homeActivity.adShownKey, false) || !homeActivity.get_remoteConfig().isIdInCsv(Build.VERSION.SDK_INT)) {
                    homeActivity.openSearch();
                    return;
                }
                // The flag is written with commit, synchronously, before the dialog opens, so it
                // is not offered again even if the user leaves the dialog; the positive button
                // opens the store URL and the negative one continues to search.
                SharedPreferences.Editor edit = homeActivity.getSharedPreferences(homeActivity.sharedPrefsName, 0).edit();
                edit.putBoolean(homeActivity.adShownKey, true);
                edit.commit();
                String title = homeActivity.getString(R.string.first_storage_menu_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = homeActivity.getString(R.string.first_storage_menu_msg);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                homeActivity.showConfirmDialog(title, message, new HomeDialogListener(homeActivity, 0), new HomeDialogListener(homeActivity, 1));
                return;
            }
            case 1: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                DownloadService downloadService = homeActivity.downloadService;
                // With no bound service the tap does nothing.
                if (downloadService != null) {
                    downloadService.isForeground = true;
                    return;
                }
                return;
            }
            case 2: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, PlayActivity.class);
                int selected = homeActivity.currentIndex;
                // Both bounds are checked, so an index of -1 (nothing selected) or one at or past
                // the list end leaves the tap without effect.
                if (selected >= 0) {
                    ArrayList contents = homeActivity.novels;
                    if (selected < contents.size()) {
                        Object item = contents.get(homeActivity.currentIndex);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        ContentInfo contentInfo = (ContentInfo) item;
                        // The list entry is refreshed from its saved info file so the player gets
                        // the latest state; if nothing can be loaded, the in-memory entry is used
                        // as is. Only the file path travels in the intent, and the result comes
                        // back under requestPlay.
                        ContentInfo stored = ContentInfo.load(contentInfo.infoFilePath());
                        if (stored != null) {
                            contentInfo.copyFrom(stored);
                        }
                        intent.putExtra("ContentInfoPath", contentInfo.infoFilePath());
                        homeActivity.startActivityForResult(intent, homeActivity.requestPlay);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                int selected = homeActivity.currentIndex;
                if (selected >= 0) {
                    Object[] args = new Object[1];
                    Object item = homeActivity.novels.get(selected);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    ContentInfo contentInfo = (ContentInfo) item;
                    args[0] = contentInfo.title;
                    // Deletion happens only on confirmation, through MultiActionDialogListener
                    // action 0 with this entry; no listener is passed for the other button.
                    homeActivity.showConfirmDialog("コンテンツを削除", String.format("「%s」を削除しますか？", Arrays.copyOf(args, 1)), new MultiActionDialogListener(homeActivity, 0, contentInfo), null);
                    return;
                }
                return;
            }
            case 4: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Occasionally an ad is shown instead of starting the download
                if (homeActivity.randomAdGap > 0 || !homeActivity.isInstalledOverThreeDays() && !HomeActivity.isTestMode || !(Math.random() < 0.1)) {
                    // A false server flag in remote config blocks the download, shows the
                    // configured reason and refetches the config for a later tap.
                    if (!((b_2) homeActivity.get_remoteConfig().target).a("meltania_server_available")) {
                        homeActivity.showDialog("", ((b_2) homeActivity.get_remoteConfig().target).c("meltania_server_unavailable_reson"), null);
                        homeActivity.get_remoteConfig().fetchConfig(null);
                    } else if (homeActivity.currentIndex >= 0) {
                        Log.d("FullAd_config:", String.format("interstitial_nth_donwload=%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) ((b_2) homeActivity.get_remoteConfig().target).b("interstitial_nth_donwload"))}, 1)));
                        ArrayList contents = homeActivity.novels;
                        Object item = contents.get(homeActivity.currentIndex);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        ContentInfo contentInfo = (ContentInfo) item;
                        // Story type 1 is reported as a short work and is not downloaded.
                        if (contentInfo.storyType == 1) {
                            homeActivity.showDialog("", "この作品は短編です。", null);
                        } else {
                            // The entry leaves the list before the download, and the selection is
                            // reset to -1 because the old index would now point at the next row.
                            contents.remove(contentInfo);
                            homeActivity.currentIndex = -1;
                            homeActivity.refreshList();
                            String contentId = contentInfo.url;
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(homeActivity);
                            dialogBuilder.setMessage("目次を取得中...");
                            dialogBuilder.setCancelable(false);
                            // The non-cancelable progress dialog is built here and handed to a
                            // runnable that runs on the UI thread.
                            homeActivity.runOnUiThread(new ProgressDialogRunnable(homeActivity, 25, dialogBuilder));
                            String tempDir = homeActivity._tempDir;
                            // An unset temp dir throws here, before any download service is
                            // created.
                            if (tempDir == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_tempDir");
                                throw null;
                            }
                            // Each download tap creates its own service instance, separate from
                            // the activity's bound downloadService; the result goes to a callback
                            // holding this entry and its URL.
                            DownloadService downloadService = new DownloadService();
                            downloadService.tempDir = tempDir;
                            downloadService.startDownload(contentId, new ResultCallback(homeActivity, contentInfo, contentId, 26));
                        }
                    }
                } else {
                    // Instead of downloading, one action runs now on the UI thread and another
                    // runs 1.5 seconds later through the activity's handler, which must be set or
                    // this throws.
                    homeActivity.runOnUiThread(new HomeActionRunnable(homeActivity, 5));
                    Handler handler = homeActivity._handler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_handler");
                        throw null;
                    }
                    handler.postDelayed(new HomeActionRunnable(homeActivity, 3), 1500L);
                }
                return;
            }
            default: {
                String tag = HomeActivity.TAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNull(view);
                // The options menu is anchored to the tapped view, which must not be null.
                homeActivity.showOptionMenu(view);
                return;
            }
        }
    }
}
