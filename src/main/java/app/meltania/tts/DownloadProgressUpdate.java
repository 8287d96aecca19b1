/*
 * Runnable that redraws the home screen's download status from values fixed when it is built.
 * While downloading, it shows the status area with a progress line and hides firstButton.
 * Otherwise it hides and empties the status area and shows firstButton again. It changes views, so
 * it must run on the main thread.
 */
package app.meltania.tts;

import android.view.View;

import com.alvemex.androidapp.naroutts.HomeActivity;

public final class DownloadProgressUpdate implements Runnable {
    public final boolean downloading;
    public final HomeActivity activity;
    public final int current;
    public final int total;
    public final String title;
    public final String subTitle;

    public DownloadProgressUpdate(boolean downloading, HomeActivity activity, int current, int total, String title, String subTitle) {
        this.downloading = downloading;
        this.activity = activity;
        this.current = current;
        this.total = total;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        if (this.downloading) {
            activity.statusLayout.setVisibility(View.VISIBLE);
            // With current 3 and total 10 the first line reads ダウンロード中 (3/10), with title and
            // subTitle on the next two lines.
            activity.statusText.setText(String.format("ダウンロード中 (%d/%d)\n%s\n%s", new Object[]{this.current, this.total,
                this.title, this.subTitle}));
            activity.firstButton.setVisibility(View.GONE);
        } else {
            activity.statusLayout.setVisibility(View.GONE);
            activity.statusText.setText("");
            activity.firstButton.setVisibility(View.VISIBLE);
        }

    }
}
