package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK request. */
public class K3 {
}
