package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import compat.DialogParams;

/**
 * Stand-in for appcompat's AlertDialog.Builder as the play screen writes it: its parameters are
 * written into params (a DialogParams) and applied through the public setters on create().
 */
public class AlertDialogBuilder extends A.i_2 {
    public Object params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.items != null) {
            setSingleChoiceItems(p.items, p.checkedItem, p.itemClickListener);
        }
        if (p.neutralButtonText != null) {
            setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        }
        AlertDialog dialog = super.create();
        dialog.setCancelable(p.cancelable);
        return dialog;
    }
}
