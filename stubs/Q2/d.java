package Q2;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for a Kotlin regex match's group values list. */
public final class d extends AbstractList<String> {
    public final List<String> values;

    public d(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
