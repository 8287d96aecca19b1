package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an ads SDK event sink that keeps the events it gets. */
public class Xj implements sE {
    public final List<Object> events = new ArrayList<>();

    @Override
    public void g1(Object event) {
        events.add(event);
    }
}
