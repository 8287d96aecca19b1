package j1;

/** Stand-in for the ads SDK's settings manager as the volume call reaches it: d its lock, f its service client. */
public class E0 {
    public final Object d = new Object();
    public Object f;

    public static E0 f() {
        return adclient.AdsSettingManager.getInstance();
    }
}
