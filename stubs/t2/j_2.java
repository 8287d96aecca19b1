package t2;

import android.content.Context;

/** Stand-in for Firebase's RemoteConfigComponent: c() the default remote config. */
public final class j_2 {
    private final b_2 config;

    public j_2(Context context) {
        this.config = new b_2(context);
    }

    public b_2 c() {
        return config;
    }
}
