package j;

import android.view.MenuItem;

/** Stand-in for appcompat's PopupMenu.OnMenuItemClickListener as the code implements it (no result). */
public interface M0_2 {
    void onMenuItemClick(MenuItem item);
}
