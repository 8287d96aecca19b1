package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's interstitial implementation: c is its service client. */
public final class da extends o1.a_2 {
    public final Client c = new Client();

    public da(String adUnitId) {
        super(adUnitId);
    }

    /** The service client: I1() gives the response info of the ad it served. */
    public static final class Client {
        public j1.q0_2 I1() {
            return new j1.q0_2(o1.a_2.class.getName());
        }
    }
}
