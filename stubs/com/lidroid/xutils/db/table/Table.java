// Stand-in for the xUtils 2 DbUtils API: an entity class's table, id column and other columns, built
// once per database and class.
package com.lidroid.xutils.db.table;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class Table {
    private static final HashMap<String, Table> tables = new HashMap<>();

    public final String tableName;
    /** The field named "id" or "_id" (the first one declared, nearest class first). */
    public final Column id;
    /** Column name to column, without the id. */
    public final HashMap<String, Column> columnMap = new LinkedHashMap<>();
    private final boolean autoIncrement;

    private Table(Class<?> entityType) {
        tableName = TableUtils.getTableName(entityType);
        Field idField = null;
        for (Class<?> c = entityType; c != null && c != Object.class && idField == null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("id") || f.getName().equals("_id")) {
                    idField = f;
                    break;
                }
            }
        }
        if (idField == null) {
            throw new IllegalArgumentException(entityType.getName() + " has no id field");
        }
        id = Column.of(idField);
        if (id == null) {
            throw new IllegalArgumentException("unsupported id type in " + entityType.getName());
        }
        Class<?> t = idField.getType();
        autoIncrement = idField.getAnnotation(NoAutoIncrement.class) == null
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (f.equals(idField) || Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                Column column = Column.of(f);
                if (column != null && !columnMap.containsKey(column.getColumnName())) {
                    columnMap.put(column.getColumnName(), column);
                }
            }
        }
    }

    public static synchronized Table get(DbUtils db, Class<?> entityType) {
        String key = db.getDbName() + "#" + entityType.getName();
        Table table = tables.get(key);
        if (table == null) {
            table = new Table(entityType);
            tables.put(key, table);
        }
        return table;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    /** The id as bound in SQL; an auto-increment id of 0 counts as unset (null). */
    public Object getIdValue(Object entity) {
        Object value = id.getColumnValue(entity);
        if (autoIncrement && value instanceof Number && ((Number) value).longValue() == 0) {
            return null;
        }
        return value;
    }
}
