package j;

/** Stand-in for appcompat's ActionMenuPresenter: d its menu, g its callback. */
public class k_2 {
    public app.config.m_2 d;
    public app.config.z_2 g;
}
