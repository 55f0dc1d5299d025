/*
 * Runs the same JSON round trip as the GreatRecipes converter, for the HomeUser list that HomeBean
 * keeps in column user_list: Gson writes the list to text and parses it back.
 */
package com.fq.android.fangtai.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.data.home.HomeUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 转换存储List<HomeUser>
 */
public class ListHomeUserColumnConverter implements ColumnConverter<List<HomeUser>> {
    @Override
    public List<HomeUser> getFieldValue(Cursor cursor, int i) {
        List<HomeUser> menu = new ArrayList<>();
        // A NULL column reads back as null while an empty string reads back as an empty list, so
        // callers can tell the two apart.
        if (cursor.isNull(i)) {
            return null;
        }
        String valble = cursor.getString(i);
        if (TextUtils.isEmpty(valble)) {
            return menu;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<HomeUser>>() {
        }.getType();
        menu = gson.fromJson(valble, type);

        return menu;
    }



    /**
     * Skips the empty-string shortcut of the cursor overload and parses whatever string it
     * receives.
     */
    @Override
    public List<HomeUser> getFieldValue(String valble) {
        List<HomeUser> menu = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<HomeUser>>() {
        }.getType();
        menu = gson.fromJson(valble, type);
        return menu;
    }

    @Override
    public Object fieldValue2ColumnValue(List<HomeUser> homeUsers) {
        Gson gson = new Gson();
        return gson.toJson(homeUsers);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
