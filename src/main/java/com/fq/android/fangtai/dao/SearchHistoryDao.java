/*
 * Stores search keywords with a time string in SQLite through MySQLiteOpenHelper. Each call opens
 * the database, does one operation and closes it again, so no connection is held between calls.
 */
package com.fq.android.fangtai.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fq.android.fangtai.data.SearchHisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history kept on the phone, in MySQLiteOpenHelper's search_history table. A keyword
 * searched again keeps one row with its newest time.
 */
public class SearchHistoryDao {

    private static final String DB_NAME = "search_history.db";
    /**
     * Passed to the helper; raising it makes SQLiteOpenHelper run its upgrade path on the next
     * open.
     */
    private static final int DB_VERSION = 2;
    private static final String TABLE = "search_history";

    private final MySQLiteOpenHelper helper;

    public SearchHistoryDao(Context context) {
        helper = new MySQLiteOpenHelper(context, DB_NAME, null, DB_VERSION);
    }

    public void insert(String name, String time) {
        // Null, empty and blank keywords are dropped: "  " trims to an empty string and nothing is
        // written.
        if (name == null || name.trim().length() == 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", time);
        SQLiteDatabase db = helper.getWritableDatabase();
        // With CONFLICT_REPLACE, a row that breaks a unique constraint of the table is deleted and
        // this one is inserted, instead of the insert failing.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public List<SearchHisModel> select_data() {
        List<SearchHisModel> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // No orderBy is given, so rows come back in whatever order SQLite returns them, not sorted
        // by time; the indexes 0 and 1 below follow this projection.
        Cursor cursor = db.query(TABLE, new String[]{"name", "time"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            SearchHisModel model = new SearchHisModel();
            model.setName(cursor.getString(0));
            model.setTime(cursor.getString(1));
            list.add(model);
        }
        cursor.close();
        db.close();
        return list;
    }

    /** Removes every saved search and returns how many there were. */
    public int deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = db.delete(TABLE, null, null);
        db.close();
        return count;
    }
}
