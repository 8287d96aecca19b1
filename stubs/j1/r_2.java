package j1;

/** Stand-in for the ads SDK's client holder: d.c is the flag registry. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final adclient.AdsClient.Flags c = adclient.AdsClient.instance.flags;
}
