package adclient;

/** Stand-in for the ads SDK's OnInitializationCompleteListener. */
public interface InitializationListener {
    void onInitializationComplete(h1.b_2 status);
}
