package com.google.android.gms.internal.ads;

/** Stand-in for a media loader whose positions and loading a composite loader reduces. */
public interface SI {
    long G1();

    boolean N1();

    void c(long positionUs);

    boolean i(fG request);

    long zzc();
}
