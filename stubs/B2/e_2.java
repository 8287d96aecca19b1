package B2;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for Kotlin's ArrayAsCollection: the array's elements as a collection. */
public final class e_2 extends ArrayList<Object> {
    public e_2(Object[] values) {
        super(Arrays.asList(values));
    }
}
