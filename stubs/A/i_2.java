package A;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for appcompat's AlertDialog.Builder under its shrunk name. The code writes the
 * builder's private parameters (c, an f.c_2) directly; create() applies them through the
 * public setters.
 */
public class i_2 extends AlertDialog.Builder {
    public Object c = new f.c_2();

    public i_2(Context context) {
        super(context);
    }

    /** show() */
    public AlertDialog k() {
        return show();
    }

    /** setPositiveButton */
    public i_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public i_2 f(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** Kept in the params too, since create() applies them. */
    @Override
    public AlertDialog.Builder setCancelable(boolean cancelable) {
        ((f.c_2) c).m = cancelable;
        return super.setCancelable(cancelable);
    }

    @Override
    public AlertDialog create() {
        f.c_2 params = (f.c_2) c;
        if (params.f != null) {
            setMessage(params.f);
        }
        if (params.s != null) {
            setView(params.s);
        }
        setCancelable(params.m);
        if (params.n != null) {
            setOnDismissListener(params.n);
        }
        return super.create();
    }
}
