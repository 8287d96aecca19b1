package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag table: a(context) loads it; ja, ka and Ba are the flags the code reads (all off here). */
public final class A7 {
    public static final x7 ja = new x7(Boolean.FALSE);
    public static final x7 ka = new x7(Boolean.FALSE);
    public static final x7 Ba = new x7(Boolean.FALSE);
    public static Context context;

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
