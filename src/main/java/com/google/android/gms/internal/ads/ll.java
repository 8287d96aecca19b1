/*
 * Returns the wrapped object's c field, read at each G1 call and not captured at construction.
 */
package com.google.android.gms.internal.ads;

public final class ll implements tF {
    public final Ft a;

    public ll(Ft a) {
        this.a = a;
    }

    @Override
    public final Object G1() {
        return (bb) this.a.c;
    }
}
