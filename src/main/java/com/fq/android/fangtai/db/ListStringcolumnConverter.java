/*
 * Stores a List<String> as one comma-joined text column and splits it back on commas. No escaping
 * is done, so an element that contains a comma comes back as two elements.
 */
package com.fq.android.fangtai.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.util.ArrayList;
import java.util.List;

public class ListStringcolumnConverter implements ColumnConverter<List<String>> {
    @Override
    public List<String> getFieldValue(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        }
        String valueStr = cursor.getString(index);
        List<String> values;
        if (TextUtils.isEmpty(valueStr)) {
            values = new ArrayList<String>();
        } else {
            // String.split drops trailing empty strings, so a stored value of a,b, comes back as
            // [a, b]; an empty list is written as an empty string and read back as an empty list.
            String[] valueStrs = valueStr.split(",");
            values = new ArrayList<String>();
            for (int i = 0; i < valueStrs.length; i++) {
                values.add(valueStrs[i]);
            }
        }
        return values;
    }

    /**
     * Parses exactly as the cursor overload does, but without the NULL check.
     */
    @Override
    public List<String> getFieldValue(String fieldStringValue){
        String valueStr = fieldStringValue;
        List<String> values;
        if (TextUtils.isEmpty(valueStr)) {
            values = new ArrayList<String>();
        } else {
            String[] valueStrs = valueStr.split(",");
            values = new ArrayList<String>();
            for (int i = 0; i < valueStrs.length; i++) {
                values.add(valueStrs[i]);
            }
        }
        return values;
    }

    /**
     * Example: [x, y, z] becomes x,y,z; a comma follows every element except the last.
     */
    @Override
    public Object fieldValue2ColumnValue(List<String> fieldValue) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fieldValue.size(); i++) {
            sb.append(fieldValue.get(i));
            if (i < fieldValue.size()-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }
    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
