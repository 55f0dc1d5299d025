/*
 * Persists an Advice as Gson JSON text in one database column and rebuilds it on read, through the
 * xUtils ColumnConverter contract; the type matches QuestionDetail's advice field. The two
 * getFieldValue overloads treat empty input differently.
 */
package com.fq.android.fangtai.ui.health.db.columnconverter;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.ui.health.db.dao.Advice;
import com.google.gson.Gson;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Advice列转换器
 */
@NBSInstrumented
public class AdviceColumnConverter implements ColumnConverter<Advice> {

    @Override
    public Advice getFieldValue(final Cursor cursor, int index) {
        // Three outcomes: a SQL NULL column gives null, an empty string keeps this blank Advice,
        // and any other text is parsed by Gson.
        Advice temp = new Advice();
        if (cursor.isNull(index)) {
            temp = null;
        } else {
            final String valble = cursor.getString(index);
            if (!TextUtils.isEmpty(valble)) {
                Gson gson = new Gson();
                temp = gson.fromJson(valble, Advice.class);
            }
        }
        return temp;
    }

    @Override
    public Advice getFieldValue(String json) {
        Advice temp = null;
        // Null or empty text yields a blank Advice here, not the null that a NULL cursor column
        // produces.
        if (TextUtils.isEmpty(json)) {
            temp = new Advice();
        } else {
            Gson gson = new Gson();
            temp = gson.fromJson(json, Advice.class);
        }
        return temp;
    }

    @Override
    public Object fieldValue2ColumnValue(Advice advice) {
        // Passing Advice.class makes Gson serialize by the declared type.
        Gson gson = new Gson();
        return gson.toJson(advice, Advice.class);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }

}
