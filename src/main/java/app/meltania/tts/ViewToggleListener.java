/*
 * Click handler that shows or hides a layout and swaps which of two buttons is visible. Mode 0
 * hides the layout and shows firstButton; any other mode shows the layout and secondButton. Two
 * instances built over the same views with mode 0 and mode 1 undo each other's changes.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alvemex.androidapp.naroutts.PlayActivity;

public final class ViewToggleListener implements View.OnClickListener {
    public final int mode;
    public final RelativeLayout layout;
    public final Button firstButton;
    public final Button secondButton;

    public ViewToggleListener(RelativeLayout relativeLayout, Button button, Button button2, int mode) {
        this.mode = mode;
        this.layout = relativeLayout;
        this.firstButton = button;
        this.secondButton = button2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                // 8 is GONE, so the layout gives up its space. 4 is INVISIBLE, so secondButton
                // keeps its space and the views around it do not move.
                this.layout.setVisibility(8);
                this.firstButton.setVisibility(0);
                this.secondButton.setVisibility(4);
                return;
            }
            default: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                // The reverse of mode 0: the layout is VISIBLE (0), firstButton INVISIBLE (4) and
                // secondButton VISIBLE.
                this.layout.setVisibility(0);
                this.firstButton.setVisibility(4);
                this.secondButton.setVisibility(0);
                return;
            }
        }
    }
}
