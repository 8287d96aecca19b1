package v1;

/** Stand-in for an ads SDK request callback: a takes the result. */
public interface a_2 {
    void a(Object result);
}
