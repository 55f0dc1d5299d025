// Stand-in for the xUtils 2 DbUtils API: what an entity's @Table says.
package com.lidroid.xutils.db.table;

public class TableUtils {
    private TableUtils() {
    }

    /** The @Table name, or the class name with '.' replaced by '_'. */
    public static String getTableName(Class<?> entityType) {
        com.lidroid.xutils.db.annotation.Table table =
                entityType.getAnnotation(com.lidroid.xutils.db.annotation.Table.class);
        if (table == null || table.name().trim().isEmpty()) {
            return entityType.getName().replace('.', '_');
        }
        return table.name();
    }

    /** The @Table execAfterTableCreated SQL, or null. */
    public static String getExecAfterTableCreated(Class<?> entityType) {
        com.lidroid.xutils.db.annotation.Table table =
                entityType.getAnnotation(com.lidroid.xutils.db.annotation.Table.class);
        return table == null || table.execAfterTableCreated().isEmpty() ? null : table.execAfterTableCreated();
    }
}
