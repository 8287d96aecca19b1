package n1;

import android.util.Log;

/** Stand-in for the ads SDK's client logger. */
public final class h_2 {
    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
