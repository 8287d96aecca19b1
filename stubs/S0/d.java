package S0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for an ad overlay's state: b text, d extra, c shown flag; k emits an event. */
public class d {
    public String b;
    public Object d;
    public boolean c;
    public final List<Object[]> events = new ArrayList<>();

    public void k(String name, Map params) {
        events.add(new Object[]{name, params});
    }
}
