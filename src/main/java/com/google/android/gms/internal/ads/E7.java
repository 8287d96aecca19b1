package com.google.android.gms.internal.ads;

/**
 * The speech engine (a, its package) and voice (b, its name) in use. Both start empty.
 */
public final class E7 {
    public String a = "";
    public String b = "";

    public E7() {
    }

    public E7(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
