package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK request sink: c takes a request. */
public interface xf {
    void c(K3 request);
}
