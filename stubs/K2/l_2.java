package K2;

/** Stand-in for Kotlin's Ref.ObjectRef under its shrunk name: a shared mutable reference. */
public final class l_2 implements java.io.Serializable {
    public Object c;

    public l_2(int unused) {
    }
}
