package com.google.android.gms.internal.ads;

/** Stand-in for the list builder's growth rule: d(old, needed) is the new capacity. */
public final class Zw {
    public static int d(int oldCapacity, int minCapacity) {
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        return Math.max(grown, minCapacity);
    }
}
