package Y;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

/** Stand-in for room's TableInfo under its shrunk name: a = read from a database; equality and text are TableInfo's. */
public final class e_2 {
    public final TableInfo info;

    public e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d> indices) {
        Map<String, TableInfo.Column> columnMap = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            columnMap.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> keys = new HashSet<>();
        for (b_2 key : foreignKeys) {
            keys.add(key.key);
        }
        Set<TableInfo.Index> indexSet = new HashSet<>();
        for (d index : indices) {
            indexSet.add(index.index);
        }
        this.info = new TableInfo(name, columnMap, keys, indexSet);
    }

    public static e_2 a(b0.b_2 database, String tableName) {
        return new e_2(TableInfo.read(database.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
