package banner;

import android.os.Handler;

import com.google.android.gms.internal.ads.Bp;

/** Stand-in for the banner manager's refresh task: reloads the banner and schedules itself again. */
public final class BannerRefreshTask implements Runnable {
    private final Bp manager;

    public BannerRefreshTask(Bp manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.d) {
            manager.load();
            ((Handler) manager.f).postDelayed(this, manager.intervalSec * 1000L);
        }
    }
}
