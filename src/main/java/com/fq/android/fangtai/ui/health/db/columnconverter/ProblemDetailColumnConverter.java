/*
 * Keeps a ProblemDetail as Gson JSON text in a single column and rebuilds it on read; the type
 * matches QuestionDetail's detail field. Reads from a Cursor and reads from a plain string treat
 * empty input differently.
 */
package com.fq.android.fangtai.ui.health.db.columnconverter;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.ui.health.db.dao.ProblemDetail;
import com.google.gson.Gson;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * ProblemDetail列转换器
 */
@NBSInstrumented
public class ProblemDetailColumnConverter implements ColumnConverter<ProblemDetail> {

    @Override
    public ProblemDetail getFieldValue(final Cursor cursor, int index) {
        // A NULL column returns null, an empty string keeps this blank ProblemDetail, and other
        // text is parsed by Gson.
        ProblemDetail temp = new ProblemDetail();
        if (cursor.isNull(index)) {
            temp = null;
        } else {
            final String valble = cursor.getString(index);
            if (!TextUtils.isEmpty(valble)) {
                Gson gson = new Gson();
                temp = gson.fromJson(valble, ProblemDetail.class);
            }
        }
        return temp;
    }

    @Override
    public ProblemDetail getFieldValue(String json) {
        ProblemDetail temp = null;
        // Null or empty text gives a blank ProblemDetail rather than null.
        if (TextUtils.isEmpty(json)) {
            temp = new ProblemDetail();
        } else {
            Gson gson = new Gson();
            temp = gson.fromJson(json, ProblemDetail.class);
        }
        return temp;
    }

    @Override
    public Object fieldValue2ColumnValue(ProblemDetail problemDetail) {
        Gson gson = new Gson();
        // Passing ProblemDetail.class makes Gson serialize by the declared type.
        return gson.toJson(problemDetail, ProblemDetail.class);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
