package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for an ads SDK request runner. No ad server is reached: g hands the callback the request's payload back. */
public final class fc {
    private final Object payload;

    public fc(Context context, int kind, Object payload, Object extra) {
        this.payload = payload;
    }

    public void g(v1.a_2 callback) {
        callback.a(payload);
    }
}
