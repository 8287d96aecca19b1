package app.meltania.tts;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import K2.g;
import K2.k_2;
import com.alvemex.androidapp.naroutts.HomeActivity;

/**
 * The count lives in the passed-in iconCount, so every listener given the same object shares one
 * count.
 */
public final class IconClickListener implements View.OnClickListener {

    public final k_2 iconCount;

    public final TextView labelView;

    public final int color;

    public final HomeActivity activity;

    public IconClickListener(k_2 iconCount, TextView labelView, int color, HomeActivity homeActivity) {
        this.iconCount = iconCount;
        this.labelView = labelView;
        this.color = color;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        String tag = HomeActivity.TAG;
        k_2 counter = this.iconCount;
        g.e(counter, "$iconCount");
        HomeActivity homeActivity = this.activity;
        g.e(homeActivity, "this$0");
        // Every 15th tap turns debug mode on; the next tap turns it off again
        counter.b = (counter.b + 1) % 15;
        TextView textView = this.labelView;
        // Both branches refresh the ads and the title, so the display follows the debug flag.
        // While debug mode is off, taps 1 to 14 change nothing visible.
        if (counter.b == 0) {
            HomeActivity.debugMode = true;
            textView.setTextColor(this.color);
            homeActivity.updateAds();
            homeActivity.updateTitle();
        } else if (HomeActivity.debugMode) {
            HomeActivity.debugMode = false;
            textView.setTextColor(Color.rgb(255, 255, 255));
            homeActivity.updateAds();
            homeActivity.updateTitle();
        }
    }
}
