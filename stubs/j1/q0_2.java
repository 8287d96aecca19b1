package j1;

/** Stand-in for an ad's response info as the ads service returns it: the adapter class that served the ad. */
public final class q0_2 {
    public final String adapterClassName;

    public q0_2(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }
}
