/*
 * Creates the search_history table when the database is first made. On upgrade it acts only on old
 * versions 1 and 2: version 1 creates the table again, and both show a short toast naming the old
 * version. Any other old version is left unchanged.
 */
package com.fq.android.fangtai.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * sql 帮助类
 */
@NBSInstrumented
public class MySQLiteOpenHelper extends SQLiteOpenHelper{
    /**
     * name is the primary key, so the table keeps one row per distinct name, each with a text
     * time.
     */
    public static final String CREATE_HISTORY = "create table search_history ("
            + "name text primary key,"
            + "time text)";
 
    private Context context;
 
    public MySQLiteOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Kept so onUpgrade can build its toasts.
        this.context = context;
    }
    // 历史搜索表
    @Override
    public void onCreate(SQLiteDatabase db) {
        NBSSQLiteInstrumentation.execSQL(db, CREATE_HISTORY);
 
    }
    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 creates the table, shows its toast and returns. Version 2 breaks to the toast
		// after the switch. Every other version returns at once.
		switch (oldVersion) {
		case 1:
	        NBSSQLiteInstrumentation.execSQL(db, CREATE_HISTORY);
	        VdsAgent.showToast(Toast.makeText(context, "更新数据库，旧版本是"+oldVersion, Toast.LENGTH_SHORT));
			return;
		case 2:
			break;
		default:
			return;
		}
		VdsAgent.showToast(Toast.makeText(context, "更新数据库,旧版本是"+oldVersion, Toast.LENGTH_SHORT));
	}
}
