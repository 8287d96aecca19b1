package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for an immutable list. */
public final class wx extends AbstractList<Object> {
    private final List<Object> items;

    public wx(Object[] items, int count) {
        this.items = Arrays.asList(Arrays.copyOf(items, count));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
