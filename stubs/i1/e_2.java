package i1;

/** Stand-in for an ads SDK component holding its request timer j. */
public class e_2 {
    public final Timer j;

    public e_2(Timer timer) {
        this.j = timer;
    }

    /** The request timer: o and q record a request's elapsed time. */
    public interface Timer {
        void o(int requestId, long elapsed);

        void q(int requestId, long elapsed, Object first, Object second, String queueType);
    }
}
