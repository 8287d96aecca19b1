package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.View;

/** The close button laid over a full-screen ad (kind 1): closes the ad's screen. */
public final class a_2 implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public a_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
