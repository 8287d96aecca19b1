package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK event sink: g1 takes an event. */
public interface sE {
    void g1(Object event);
}
