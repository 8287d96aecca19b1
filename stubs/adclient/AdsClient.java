package adclient;

import com.google.android.gms.internal.ads.x7;

/** Stand-in for the ads SDK's client singleton: flags.a(flag) reads a flag's value. */
public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(x7 flag) {
            return flag.value;
        }
    }
}
