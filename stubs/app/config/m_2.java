package app.config;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for appcompat's MenuBuilder under its shrunk name: k() root menu, c(all) close. */
public class m_2 extends MenuBuilder {
    public m_2(Context context) {
        super(context);
    }

    public m_2 k() {
        return (m_2) getRootMenu();
    }

    public void c(boolean closeAllMenus) {
        close(closeAllMenus);
    }
}
