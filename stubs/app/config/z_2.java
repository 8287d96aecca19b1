package app.config;

/** Stand-in for appcompat's MenuPresenter.Callback under its shrunk names (a close menu, j open sub-menu). */
public interface z_2 {
    void a(m_2 menu, boolean allMenusAreClosing);

    boolean j(m_2 subMenu);
}
