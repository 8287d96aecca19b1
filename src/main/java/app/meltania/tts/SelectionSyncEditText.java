/*
 * An edit text that copies any non-empty selection into two other fields. A collapsed cursor or a
 * cleared selection leaves them unchanged.
 */
package app.meltania.tts;

import android.widget.EditText;

import com.alvemex.androidapp.naroutts.PlayActivity;

import j.c0_2;

public final class SelectionSyncEditText extends c0_2 {
    public final EditText firstField;
    public final EditText secondField;

    public SelectionSyncEditText(PlayActivity activity, EditText firstField, EditText secondField) {
        // The activity is passed as the context, with null attributes.
        super(activity, null);
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Copy a non-empty selection into both fields
        if (selStart >= 0 && selEnd > selStart) {
            // Example: text "abcdef" with selection 1 to 3 puts "bc" into both fields.
            CharSequence subSequence = getText().subSequence(selStart, selEnd);
            this.firstField.setText(subSequence);
            this.secondField.setText(subSequence);
        }
    }
}
