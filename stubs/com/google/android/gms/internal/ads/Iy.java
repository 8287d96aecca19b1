package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK request-state listener. */
public interface Iy {
    void i(int requestId);

    void f(int requestId);
}
