package K2;

/** Stand-in for Kotlin's Ref.BooleanRef under its shrunk name: a shared mutable boolean. */
public final class j_2 implements java.io.Serializable {
    public boolean b;
}
