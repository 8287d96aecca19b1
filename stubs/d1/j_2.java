package d1;

/** Stand-in for the ads SDK's LoadAdError. */
public final class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
