package o1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's InterstitialAd. No ad network is reached: load hands the callback a
 * plain placeholder ad, and b(activity) shows it as a full-screen dialog that a tap closes.
 */
public class a_2 {
    public static void load(Context context, String adUnitId, b_2 callback) {
        // Succeeds at once on the calling thread; the real load is asynchronous and may fail.
        callback.d(new com.google.android.gms.internal.ads.da(adUnitId));
    }

    public final String adUnitId;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** show */
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("広告 (" + adUnitId + ")");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.show();
    }
}
