// Stand-in for the xUtils 2 DbUtils API: converts one field type to and from its column value.
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

public interface ColumnConverter<T> {
    T getFieldValue(Cursor cursor, int index);

    T getFieldValue(String fieldStringValue);

    Object fieldValue2ColumnValue(T fieldValue);

    /** null is stored as TEXT. */
    ColumnDbType getColumnDbType();
}
