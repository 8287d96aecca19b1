/*
 * Writes either outcome into its owner: a failure sets owner.d to null, a success stores the
 * loaded object there, and both set owner.a false.
 */
package app.meltania.tts;

public final class LoadCallback extends o1.b_2 {
    public final D.m_2 owner;

    public LoadCallback(D.m_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void b(d1.j_2 adError) {
        D.m_2 owner = this.owner;
        owner.d = null;
        owner.a = false;
    }

    @Override
    public final void d(Object ad) {
        o1.a_2 loadedAd = (o1.a_2) ad;
        D.m_2 owner = this.owner;
        owner.d = loadedAd;
        owner.a = false;
    }
}
