/*
 * Records a tapped list row as the adapter's selected position and redraws the list.
 * RemoveItemClickListener later reads that same selectedPosition to choose which entry to delete.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final PlayListAdapter adapter;
    public final ListView listView;

    public ListItemClickListener(PlayListAdapter adapter, ListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        PlayListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        this.adapter.selectedPosition = position;
        // Only the adapter field changed, not the data, so the visible rows must be redrawn to
        // show the new selection.
        this.listView.invalidateViews();
    }
}
