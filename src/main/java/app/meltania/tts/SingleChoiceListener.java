/*
 * Keeps a shared list holding only the index of the last choice clicked in a dialog. Each click
 * clears the list and adds the clicked position. Both mode branches do the same thing.
 */
package app.meltania.tts;

import android.content.DialogInterface;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SingleChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ArrayList checkedItems;

    public SingleChoiceListener(int mode, ArrayList checkedItems) {
        this.mode = mode;
        this.checkedItems = checkedItems;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        ArrayList checkedItems = this.checkedItems;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(checkedItems, "$checkedItems");
                checkedItems.clear();
                // Example: clicking item 3 and then item 1 leaves [1]. The list object comes from
                // the creator, which can read the choice after the dialog closes.
                checkedItems.add(Integer.valueOf(i));
                return;
            default:
                Intrinsics.checkNotNullParameter(checkedItems, "$checkedItems");
                checkedItems.clear();
                checkedItems.add(Integer.valueOf(i));
                return;
        }
    }
}
