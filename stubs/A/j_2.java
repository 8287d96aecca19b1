package A;

import androidx.core.provider.FontsContractCompat;

/** Stand-in for androidx.core's FontsContractCompat.FontInfo as the code reads it: c weight, d italic. */
public final class j_2 {
    public final int c;
    public final boolean d;

    public j_2(FontsContractCompat.FontInfo info) {
        this.c = info.getWeight();
        this.d = info.isItalic();
    }
}
