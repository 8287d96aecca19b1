package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/** Stand-in for the mediation adapter creator: with no network SDKs present only the ads SDK itself is listed. */
public final class Na {
    public List<String> adapterNames() {
        return Collections.singletonList("com.google.android.gms.ads.MobileAds");
    }
}
