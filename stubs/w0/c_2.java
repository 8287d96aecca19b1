package w0;

import android.text.SpannableStringBuilder;

/** Stand-in for android-bootstrap's BootstrapText: styled text holding icon glyphs. */
public final class c_2 extends SpannableStringBuilder {
}
