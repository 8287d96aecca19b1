package adclient;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the ads SDK's service: setup asks the adapter creator for adapters and reports their status. */
public final class AppService implements j1.a0_2 {
    private com.google.android.gms.internal.ads.cn statusListener;
    private com.google.android.gms.internal.ads.Na adapterCreator;
    public float volume = 1.0f;

    public void setStatusListener(com.google.android.gms.internal.ads.cn listener) {
        this.statusListener = listener;
    }

    public void setAdapterCreator(com.google.android.gms.internal.ads.Na creator) {
        this.adapterCreator = creator;
    }

    @Override
    public void h0(float volume) {
        this.volume = volume;
    }

    public void initialize() {
        long start = System.currentTimeMillis();
        Map<String, h1.a_2> adapters = new LinkedHashMap<>();
        for (String name : adapterCreator.adapterNames()) {
            // Each adapter is marked Ready without being started, unlike the ads SDK, which
            // reports each adapter's own setup outcome.
            adapters.put(name, new h1.a_2("Ready", (int) (System.currentTimeMillis() - start)));
        }
        statusListener.onComplete(new h1.b_2(adapters));
    }
}
