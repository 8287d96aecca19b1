package l1;

/** Stand-in for an ads SDK request holder: f is its finished-listener. */
public class b_2 {
    public com.google.android.gms.internal.ads.gf f;
}
