/*
 * Stores a RecipesBean in one database column as JSON text using Gson, for the xUtils database
 * layer. Values are written through fieldValue2ColumnValue and read back through either
 * getFieldValue overload, and each call builds its own Gson.
 */
package com.fq.android.fangtai.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.google.gson.Gson;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;

public class RecipesBeanColumnConverter implements ColumnConverter<RecipesBean> {
    /**
     * A SQL NULL gives null, an empty string gives a new blank RecipesBean, and any other text is
     * parsed as JSON.
     */
    @Override
    public RecipesBean getFieldValue(Cursor cursor, int index) {
        RecipesBean result = null;
        if (cursor.isNull(index)) {
            result = null;
        } else {
            String s = cursor.getString(index);
            if (TextUtils.isEmpty(s)) {
                result = new RecipesBean();
            } else {
                Gson gson = new Gson();

                result = gson.fromJson(s, RecipesBean.class);
            }
        }

        return result;
    }

    /**
     * Unlike the cursor overload, this has no null branch: null and empty text both yield a blank
     * RecipesBean, because TextUtils.isEmpty treats null as empty.
     */
    @Override
    public RecipesBean getFieldValue(String fieldStringValue) {
        RecipesBean result = null;
        if (TextUtils.isEmpty(fieldStringValue)) {
            result = new RecipesBean();
        } else {
            Gson gson = new Gson();
            result = gson.fromJson(fieldStringValue, RecipesBean.class);
        }
        return result;
    }

    /**
     * The JSON string returned here is the text that both getFieldValue overloads parse back.
     */
    @Override
    public Object fieldValue2ColumnValue(RecipesBean recipes) {
        Gson gson = new Gson();
        String recipesJson = gson.toJson(recipes);
        return recipesJson;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return null;
    }
}
