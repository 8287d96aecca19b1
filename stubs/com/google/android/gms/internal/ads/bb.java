package com.google.android.gms.internal.ads;

/** Stand-in for the value type a Ft holder carries. */
public class bb {
}
