package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an ads SDK request queue: c adds a request. */
public class Xd {
    public final List<K3> requests = new ArrayList<>();

    public void c(K3 request) {
        requests.add(request);
    }
}
