package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK result callback: b the result, l the error. */
public interface tv {
    void b(Object response);

    void l(Throwable error);
}
