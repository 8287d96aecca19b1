package n1;

import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the ads SDK's ping task: a thread that requests the URL once and drops the answer. */
public final class c_2 extends Thread {
    private final String url;

    public c_2(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            android.util.Log.w("Ads", "Ping failed: " + url, e);
        }
    }
}
