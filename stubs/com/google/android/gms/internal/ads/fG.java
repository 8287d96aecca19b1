package com.google.android.gms.internal.ads;

/** Stand-in for a load request: a is the playback position it loads up to. */
public final class fG {
    public final long a;

    public fG(long a) {
        this.a = a;
    }
}
