package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

/** Stand-in for android-bootstrap's BootstrapButton: a clickable label, darker while pressed. */
public class BootstrapButton extends AwesomeTextView {
    public BootstrapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed blue look; the library's button takes brand, size and rounding from its own XML
        // attributes.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.rgb(30, 60, 95)));
        background.addState(new int[]{}, new ColorDrawable(Color.rgb(66, 139, 202)));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(24, 16, 24, 16);
        setClickable(true);
    }
}
