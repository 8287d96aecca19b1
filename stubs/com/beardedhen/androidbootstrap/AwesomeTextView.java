package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for android-bootstrap's AwesomeTextView: a TextView that shows BootstrapText. */
public class AwesomeTextView extends TextView {
    public AwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public w0.c_2 getBootstrapText() {
        return getText() instanceof w0.c_2 ? (w0.c_2) getText() : null;
    }

    public void setBootstrapText(w0.c_2 text) {
        setText(text);
    }
}
