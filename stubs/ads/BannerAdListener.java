package ads;

/** Stand-in for the ads SDK's AdListener: onLoaded when an ad loaded, onFinished when it was clicked or closed. */
public abstract class BannerAdListener {
    public abstract void onLoaded();

    public abstract void onFinished();
}
