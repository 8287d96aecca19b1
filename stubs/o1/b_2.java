package o1;

/** Stand-in for the ads SDK's InterstitialAdLoadCallback: b failed to load, d loaded. */
public abstract class b_2 {
    public abstract void b(d1.j_2 error);

    public abstract void d(Object ad);
}
