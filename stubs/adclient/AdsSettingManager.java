package adclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings manager (MobileAds.initialize written out in MyApplication).
 * No ad network is reached: setup reports each adapter the adapter creator lists, with the time
 * setup took, to the queued listeners.
 */
public final class AdsSettingManager extends j1.E0 {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();
    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final Object listeners = new ArrayList<InitializationListener>();
    public Object service;
    public Object requestSettings = new adconfig.RequestSettings();
    private h1.b_2 status;

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public h1.b_2 getStatus() {
        return status;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new AppService();
            f = service;
        }
    }

    public void startInitialization(Context context) {
        ((AppService) service).initialize();
    }

    /** Called by the status listener when setup is done. */
    public void complete(h1.b_2 result) {
        List<InitializationListener> waiting;
        synchronized (lock) {
            status = result;
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>((List<InitializationListener>) listeners);
            ((List<?>) listeners).clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitializationComplete(result);
        }
    }
}
