package com.google.android.gms.internal.ads;

/** Stand-in for an ad overlay event: a its code, b its text. */
public final class aw {
    public final int a;
    public final String b;

    public aw(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
