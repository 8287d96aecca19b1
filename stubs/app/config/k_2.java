package app.config;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for appcompat's MenuBuilder.Callback under its shrunk names (g item selected, h mode change). */
public interface k_2 extends MenuBuilder.Callback {
    boolean g(m_2 menu, MenuItem item);

    void h(m_2 menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return g((m_2) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        h((m_2) menu);
    }
}
