package d1;

/** Stand-in for an ads SDK request: a is its payload. */
public class e_2 {
    public Object a;
}
