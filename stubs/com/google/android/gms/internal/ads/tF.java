package com.google.android.gms.internal.ads;

/** Stand-in for a value supplier: G1() gives the value. */
public interface tF {
    Object G1();
}
