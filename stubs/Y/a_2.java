package Y;

import androidx.room.util.TableInfo;

/** Stand-in for room's TableInfo.Column, built with the argument order the code uses. */
public final class a_2 {
    public final TableInfo.Column column;

    public a_2(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
