package t1;

/** Stand-in for an ads SDK response. */
public class j_2 {
}
