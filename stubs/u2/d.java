package u2;

import org.json.JSONObject;

/** Stand-in for Firebase's ConfigContainer: the config values as JSON. c() starts a builder. */
public final class d {
    public final JSONObject configs;

    public d(JSONObject configs) {
        this.configs = configs;
    }

    public static com.google.android.gms.internal.ads.NI c() {
        return new com.google.android.gms.internal.ads.NI();
    }
}
