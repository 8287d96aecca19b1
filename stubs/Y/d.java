package Y;

import java.util.List;

import androidx.room.util.TableInfo;

/** Stand-in for room's TableInfo.Index, built with the argument order the code uses. */
public final class d {
    public final TableInfo.Index index;

    public d(String name, List<String> columns, boolean unique) {
        this.index = new TableInfo.Index(name, unique, columns);
    }
}
