// Stand-in for the xUtils 2 DbUtils API: one mapped field of an entity and the converter it took when
// its table was first built.
package com.lidroid.xutils.db.table;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.lang.reflect.Field;

public class Column {
    protected final Field field;
    private final String columnName;
    private final ColumnConverter converter;

    /**
     * Reads and writes the field itself, where xUtils 2 goes through the entity's getter and
     * setter for the field when it declares them.
     */
    protected Column(Field field, ColumnConverter converter) {
        this.field = field;
        this.converter = converter;
        com.lidroid.xutils.db.annotation.Column annotation =
                field.getAnnotation(com.lidroid.xutils.db.annotation.Column.class);
        String name = annotation == null ? "" : annotation.column();
        this.columnName = name.isEmpty() ? field.getName() : name;
        field.setAccessible(true);
    }

    /** null when no converter handles the field's type, so the field is not mapped. */
    static Column of(Field field) {
        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(field.getType());
        return converter == null ? null : new Column(field, converter);
    }

    public Field getColumnField() {
        return field;
    }

    public String getColumnName() {
        return columnName;
    }

    public ColumnDbType getColumnDbType() {
        ColumnDbType type = converter.getColumnDbType();
        return type == null ? ColumnDbType.TEXT : type;
    }

    @SuppressWarnings("unchecked")
    public Object getColumnValue(Object entity) {
        try {
            Object value = field.get(entity);
            return value == null ? null : converter.fieldValue2ColumnValue(value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object getFieldValue(Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setFieldValue(Object entity, Object value) {
        // A primitive field keeps its default when the column is NULL.
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setValue2Entity(Object entity, Cursor cursor, int index) {
        setFieldValue(entity, converter.getFieldValue(cursor, index));
    }
}
