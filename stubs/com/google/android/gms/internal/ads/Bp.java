package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import ads.BannerView;
import app.meltania.tts.AdEventHandler;
import banner.BannerRefreshTask;

/**
 * Stand-in for the app's banner manager over the ads SDK. Fields as the screens reach them: l the
 * Runnable run when an ad is clicked or closed, h the pending refresh task, f its Handler, d
 * whether refreshing runs, i the banner view. b(mode, delaySec, intervalSec) shows the banner in
 * the frame and refreshes it every intervalSec seconds.
 */
public class Bp {
    public Object l;
    public Object h;
    public Object f;
    public boolean d;
    public Object i;
    public int mode;
    public int delaySec;
    public int intervalSec;
    public final FrameLayout frame;

    public Bp(Activity activity, Handler handler, FrameLayout frame, String adUnitId, String collapsibleAdUnitId) {
        this.f = handler;
        this.frame = frame;
        BannerView view = new BannerView(activity, adUnitId);
        view.setAdListener(new AdEventHandler(this));
        this.i = view;
    }

    public void b(int mode, int delaySec, int intervalSec) {
        this.mode = mode;
        this.delaySec = delaySec;
        this.intervalSec = intervalSec;
        BannerView view = (BannerView) i;
        if (view.getParent() == null) {
            frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        Handler handler = (Handler) f;
        if (h != null) {
            handler.removeCallbacks((Runnable) h);
        }
        d = true;
        load();
        if (intervalSec > 0) {
            h = new BannerRefreshTask(this);
            handler.postDelayed((Runnable) h, intervalSec * 1000L);
        }
    }

    public void load() {
        ((BannerView) i).loadAd();
    }
}
