package f2;

/** Stand-in for Firebase's Component: a name, b provided types, c dependencies, d instantiation, e type, f factory, g published events. */
public final class a_2 {
    public final String a;
    public final Object b;
    public final Object c;
    public final int d;
    public final int e;
    public final Factory f;
    public final Object g;

    public a_2(String a, Object b, Object c, int d, int e, Factory f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /** Creates the component's instance. */
    public interface Factory {
        Object create(Object container);
    }
}
