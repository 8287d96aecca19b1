package com.google.android.gms.internal.ads;

/** Stand-in for an ad overlay callback: v() is called before the overlay opens. */
public interface Rj {
    void v();
}
