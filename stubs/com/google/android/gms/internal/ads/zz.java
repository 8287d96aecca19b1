package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK error event. */
public final class zz {
    public final String message;
    public final int kind;

    public zz(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
