package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK listener told that a request finished: N(). */
public interface gf {
    void N();
}
