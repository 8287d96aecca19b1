package ads;

/** Stand-in for the ads SDK's ResponseInfo: the adapter that served the banner. */
public final class AdResponse {
    private final String adapterName;

    public AdResponse(String adapterName) {
        this.adapterName = adapterName;
    }

    public String getAdapterName() {
        return adapterName;
    }
}
