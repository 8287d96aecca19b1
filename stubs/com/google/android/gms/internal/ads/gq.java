package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK result event. */
public final class gq {
    public final t1.j_2 result;
    public final int kind;

    public gq(t1.j_2 result, int kind) {
        this.result = result;
        this.kind = kind;
    }
}
