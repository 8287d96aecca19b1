/*
 * Deletes the entry at the adapter's selected position from the ArrayList in list.c, sets edited.b
 * to true, keeps the selection within the shorter list and redraws the rows.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final PlayListAdapter adapter;
    public final K2.l_2 list;
    public final K2.j_2 edited;
    public final ListView listView;

    public RemoveItemClickListener(PlayListAdapter adapter, K2.l_2 list, K2.j_2 edited, ListView listView) {
        this.adapter = adapter;
        this.list = list;
        this.edited = edited;
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        PlayListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        K2.l_2 list = this.list;
        Intrinsics.checkNotNullParameter(list, "$rubiList");
        K2.j_2 edited = this.edited;
        Intrinsics.checkNotNullParameter(edited, "$bEdited");
        int pos = adapter.selectedPosition;
        // A selection out of range makes the click a no-op and leaves edited.b untouched. This
        // includes a negative position and any position on an empty list.
        if (pos >= 0 && pos < ((ArrayList) list.c).size()) {
            edited.b = true;
            ((ArrayList) list.c).remove(pos);
            // Keep the selection inside the shortened list
            if (pos >= ((ArrayList) list.c).size()) {
                // With three items, removing position 2 leaves size 2, so the selection moves to
                // 1. Removing the only item sets it to -1, which fails the range check on the next
                // click.
                adapter.selectedPosition = ((ArrayList) list.c).size() - 1;
            }
            this.listView.invalidateViews();
        }
    }
}
