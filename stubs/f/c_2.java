package f;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for appcompat's AlertController.AlertParams: f message, m cancelable, n dismiss listener, s view. */
public final class c_2 {
    public CharSequence f;
    public boolean m = true;
    public DialogInterface.OnDismissListener n;
    public View s;
}
