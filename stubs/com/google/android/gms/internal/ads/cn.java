package com.google.android.gms.internal.ads;

import adclient.AdsSettingManager;

/** Stand-in for the settings manager's setup-status listener. */
public final class cn {
    public final AdsSettingManager manager;

    public cn(AdsSettingManager manager, int kind) {
        this.manager = manager;
    }

    public void onComplete(h1.b_2 status) {
        manager.complete(status);
    }
}
