package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK feature flag: its value, as the flag registry reports it. */
public final class x7 {
    public final Object value;

    public x7(Object value) {
        this.value = value;
    }
}
