package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK request-timing listener. */
public interface J3 {
    void k(String queueType, int requestId, String methodType, boolean success);

    void d(int requestId, long time);

    void m(String queueType, int requestId, long time);
}
