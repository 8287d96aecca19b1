package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for a loader paired with its type list: e() is the list, the rest hands on to the loader. */
public final class kI implements SI {
    public final SI loader;
    public final List types;

    public kI(SI loader, List types) {
        this.loader = loader;
        this.types = types;
    }

    public List e() {
        return types;
    }

    @Override
    public long G1() {
        return loader.G1();
    }

    @Override
    public boolean N1() {
        return loader.N1();
    }

    @Override
    public void c(long positionUs) {
        loader.c(positionUs);
    }

    @Override
    public boolean i(fG request) {
        return loader.i(request);
    }

    @Override
    public long zzc() {
        return loader.zzc();
    }
}
