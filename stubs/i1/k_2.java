package i1;

/** Stand-in for the ads SDK's service registry: A its singleton, a and c two of its services. */
public final class k_2 {
    public static final k_2 A = new k_2();
    public final Object a = new Object();
    public final Object c = new Object();
}
