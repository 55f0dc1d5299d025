/*
 * Stores a List<Problem_list> as a JSON array in one text column and reads it back with Gson; the
 * type matches the problem_list field of HistoryListDB. Reading from a Cursor and reading from a
 * raw string follow different empty-input rules.
 */
package com.fq.android.fangtai.ui.health.db.columnconverter;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.ui.health.db.response.Problem_list;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List<Problem_list> 列转换器
 */
@NBSInstrumented
public class HistoryListColumnconverter implements ColumnConverter<List<Problem_list>> {

    @Override
    public List<Problem_list> getFieldValue(Cursor cursor, int index) {
        // A NULL column returns null, an empty string returns this empty list, and other text is
        // parsed; for example, the text [] gives an empty list from Gson.
        List<Problem_list> temp = new ArrayList<>();
        if (cursor.isNull(index)) {
            temp = null;
        } else {
            final String valble = cursor.getString(index);
            if (!TextUtils.isEmpty(valble)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Problem_list objects rather than generic maps.
                Type type = new TypeToken<List<Problem_list>>() {
                }.getType();
                temp = gson.fromJson(valble, type);
            }
        }
        return temp;
    }

    @Override
    public List<Problem_list> getFieldValue(String s) {
        List<Problem_list> temp = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<Problem_list>>() {
        }.getType();
        // There is no empty check here: whatever Gson returns for the string, including null for
        // null input, replaces the list created above.
        temp = gson.fromJson(s, type);
        return temp;
    }

    @Override
    public Object fieldValue2ColumnValue(List<Problem_list> problemDetail) {
        Gson gson = new Gson();
        return gson.toJson(problemDetail);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
