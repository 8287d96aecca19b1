package j;

import android.content.Context;

/** Stand-in for appcompat's ActionMenuView with its private fields as the code reads them: C item invoker, x presenter. */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    /**
     * These are plain fields that the superclass neither reads nor sets.
     */
    public n_2 C;
    public app.config.k_2 x;

    public ActionMenuView(Context context) {
        super(context);
    }
}
