package com.google.android.gms.internal.ads;

/** Stand-in for the argument precondition check: Q throws when the condition is false. */
public final class I_2 {
    public static void Q(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
