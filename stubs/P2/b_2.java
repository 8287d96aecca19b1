package P2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for the iterator of a Kotlin generated sequence of regex matches. */
public final class b_2 implements Iterator<Object> {
    private Q2.e_2 nextMatch;

    public b_2(c_2 sequence) {
        // Finds the first match on construction, whereas Kotlin's generated sequence waits for the
        // first hasNext or next.
        this.nextMatch = sequence.source.first();
    }

    @Override
    public boolean hasNext() {
        return nextMatch != null;
    }

    @Override
    public Object next() {
        if (nextMatch == null) {
            throw new NoSuchElementException();
        }
        Q2.e_2 current = nextMatch;
        nextMatch = current.c();
        return current;
    }
}
