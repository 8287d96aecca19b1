package D;

/** Stand-in for the interstitial holder's load state: a loading, d the loaded ad. */
public class m_2 {
    public boolean a;
    public Object d;
}
