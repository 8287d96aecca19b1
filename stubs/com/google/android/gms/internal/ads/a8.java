package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's threading switches: q() is the switch's value (off here: setup runs on the calling thread). */
public final class a8 {
    public static final a8 a = new a8();
    public static final a8 b = new a8();
    public static final a8 j = new a8();

    public Object q() {
        return Boolean.FALSE;
    }
}
