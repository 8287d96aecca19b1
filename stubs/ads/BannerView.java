package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's AdView: a plain placeholder that shows its ad unit and load count.
 * loadAd reports onLoaded; a tap reports onFinished, as a click on an ad does.
 */
public class BannerView extends TextView {
    private final String adUnitId;
    private BannerAdListener listener;
    private AdResponse response;
    private int loads;

    public BannerView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.rgb(255, 243, 196));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onFinished();
            }
        });
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onLoaded before returning and takes no request; the SDK's AdView.loadAd takes an
     * AdRequest and reports onAdLoaded later, asynchronously.
     */
    public void loadAd() {
        loads++;
        response = new AdResponse(BannerView.class.getName());
        setText("広告 " + adUnitId + " #" + loads);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public AdResponse getResponseInfo() {
        return response;
    }

    public int getLoadCount() {
        return loads;
    }
}
