package n1;

/** Stand-in for the ads SDK's URL pinger role: J1 pings a URL. */
public interface d {
    boolean J1(String url);
}
