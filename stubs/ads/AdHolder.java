package ads;

import android.app.Activity;

import app.meltania.tts.AdDebugRunnable;
import app.meltania.tts.LoadCallback;

/**
 * Stand-in for the app's interstitial manager over the ads SDK. It loads through LoadCallback and
 * show() runs AdDebugRunnable on the UI thread when an ad is loaded and at least interval seconds
 * have passed since this holder last showed one; then it loads the next.
 */
public class AdHolder extends D.m_2 {
    public static int interval;
    public static int closeButtonSec;
    private long lastShown;
    public final Object activity;
    public final String adUnitId;

    public AdHolder(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        load();
    }

    public Object getAdLoader() {
        return d;
    }

    private void load() {
        a = true;
        o1.a_2.load((Activity) activity, adUnitId, new LoadCallback(this));
    }

    public void show() {
        long now = System.currentTimeMillis();
        if (d == null || a || now - lastShown < interval * 1000L) {
            return;
        }
        lastShown = now;
        Activity owner = (Activity) activity;
        owner.runOnUiThread(new AdDebugRunnable(this, 1));
        owner.runOnUiThread(new AdDebugRunnable(this, 0));
        load();
    }
}
