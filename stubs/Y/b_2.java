package Y;

import java.util.List;

import androidx.room.util.TableInfo;

/** Stand-in for room's TableInfo.ForeignKey under its shrunk name. */
public final class b_2 {
    public final TableInfo.ForeignKey key;

    public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
        this.key = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns);
    }
}
