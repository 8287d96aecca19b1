package adclient;

import android.content.Context;

/** Stand-in for the ads SDK's setup task run on an executor. */
public final class AdsInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public AdsInitTask(AdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
