package j;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Stand-in for appcompat's AppCompatEditText under its shrunk name. */
public class c0_2 extends AppCompatEditText {
    public c0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
