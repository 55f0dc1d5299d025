/*
 * Stores a List<ChatMessageInfo> as a JSON array in one text column and restores it with Gson; the
 * type matches QuestionDetail's message_info field, kept in its chat_message_info column. Cursor
 * reads and raw string reads handle empty input differently.
 */
package com.fq.android.fangtai.ui.health.db.columnconverter;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List<ChatMessageInfo> 列转换器
 */
@NBSInstrumented
public class ListChatMessageInfoColumnConverter implements ColumnConverter<List<ChatMessageInfo>> {

    @Override
    public List<ChatMessageInfo> getFieldValue(Cursor cursor, int index) {
        // A NULL column returns null, empty text returns this empty list, and any other text is
        // parsed into a new list that replaces it.
        List<ChatMessageInfo> temp = new ArrayList<>();
        if (cursor.isNull(index)) {
            temp = null;
        } else {
            final String valble = cursor.getString(index);
            if (!TextUtils.isEmpty(valble)) {
                Gson gson = new Gson();
                // The TypeToken subclass carries the full generic type, so each element is built
                // as a ChatMessageInfo.
                Type type = new TypeToken<List<ChatMessageInfo>>() {
                }.getType();
                temp = gson.fromJson(valble, type);
            }
        }
        return temp;
    }

    @Override
    public List<ChatMessageInfo> getFieldValue(String s) {
        List<ChatMessageInfo> temp = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<ChatMessageInfo>>() {
        }.getType();
        // Without an empty check, Gson's result replaces the list created above even when that
        // result is null.
        temp = gson.fromJson(s, type);
        return temp;
    }

    @Override
    public Object fieldValue2ColumnValue(List<ChatMessageInfo> problemDetail) {
        // Gson serializes using the runtime class of the list; a null list becomes the text null.
        Gson gson = new Gson();
        return gson.toJson(problemDetail);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
