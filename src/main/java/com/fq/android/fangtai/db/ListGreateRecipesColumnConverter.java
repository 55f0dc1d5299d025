/*
 * Lets xUtils store a List<GreatRecipes> in one text column by writing it as Gson JSON and parsing
 * it back. Reading from a cursor gives null for a NULL column, an empty list for an empty string,
 * and the parsed list otherwise.
 */
package com.fq.android.fangtai.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 转换存储List<GreatRecipes>
 */
public class ListGreateRecipesColumnConverter implements ColumnConverter<List<GreatRecipes>> {
    @Override
    public List<GreatRecipes> getFieldValue(Cursor cursor, int i) {
        List<GreatRecipes> menu = new ArrayList<>();
        if (cursor.isNull(i)) {
            return null;
        }
        String valble = cursor.getString(i);
        if (TextUtils.isEmpty(valble)) {
            return menu;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type GreatRecipes, which erasure
        // would drop; without it Gson would not build GreatRecipes objects for the elements.
        Type type = new TypeToken<List<GreatRecipes>>() {
        }.getType();
        menu = gson.fromJson(valble, type);

        return menu;
    }



    /**
     * Unlike the cursor overload it has no NULL or empty check and hands the string straight to
     * Gson.
     */
    @Override
    public List<GreatRecipes> getFieldValue(String valble) {
        List<GreatRecipes> menu = new ArrayList<>();
        Gson gson = new Gson();
        Type type = new TypeToken<List<GreatRecipes>>() {
        }.getType();
        menu = gson.fromJson(valble, type);
        return menu;
    }

    @Override
    public Object fieldValue2ColumnValue(List<GreatRecipes> greatRecipesList) {
        Gson gson = new Gson();
        return gson.toJson(greatRecipesList);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
