/*
 * Tap handler for the home content list: it stores the tapped row position as the activity's
 * current selection and redraws the list, so the later play, delete and download buttons act on
 * that row.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;
import com.alvemex.androidapp.naroutts.HomeActivity;

public final class ContentItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeActivity activity;

    public ContentItemClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        String tag = HomeActivity.TAG;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        homeActivity.currentIndex = position;
        homeActivity.refreshList();
    }
}
