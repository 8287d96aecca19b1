package d1;

/** Stand-in for the ads SDK's ResponseInfo: a() is the class name of the adapter that served the ad, or null. */
public final class n_2 {
    private final j1.q0_2 response;

    public n_2(j1.q0_2 response) {
        this.response = response;
    }

    public String a() {
        return response == null ? null : response.adapterClassName;
    }
}
