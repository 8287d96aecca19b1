package com.google.android.gms.internal.ads;

/** Stand-in for a holder whose c field carries the supplied value. */
public class Ft {
    public Object c;
}
