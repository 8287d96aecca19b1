package com.google.android.gms.internal.ads;

/** Stand-in for the immutable-list factory: n(count, items) holds the first count items. */
public final class fx {
    public static wx n(int count, Object[] items) {
        return new wx(items, count);
    }
}
