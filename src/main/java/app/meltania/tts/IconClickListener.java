/*
 * Counts taps on a label to toggle the app-wide test mode and recolour the label. The count lives
 * in a shared Ref.IntRef, so it carries over from tap to tap and is visible to whoever created the
 * listener.
 */
package app.meltania.tts;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.alvemex.androidapp.naroutts.HomeActivity;

public final class IconClickListener implements View.OnClickListener {

    public final Ref.IntRef iconCount;

    public final TextView labelView;

    public final int color;

    public final HomeActivity activity;

    public IconClickListener(Ref.IntRef iconCount, TextView labelView, int color, HomeActivity homeActivity) {
        this.iconCount = iconCount;
        this.labelView = labelView;
        this.color = color;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        String tag = HomeActivity.TAG;
        Ref.IntRef counter = this.iconCount;
        Intrinsics.checkNotNullParameter(counter, "$iconCount");
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Every 15th tap turns debug mode on; the next tap turns it off again
        counter.element = (counter.element + 1) % 15;
        TextView textView = this.labelView;
        if (counter.element == 0) {
            HomeActivity.isTestMode = true;
            textView.setTextColor(this.color);
            // Both ad setups are redone after every change of the static flag.
            homeActivity.configureBanner();
            homeActivity.configureInterstitial();
        } else if (HomeActivity.isTestMode) {
            HomeActivity.isTestMode = false;
            textView.setTextColor(Color.rgb(255, 255, 255));
            homeActivity.configureBanner();
            homeActivity.configureInterstitial();
        }
    }
}
