/*
 * Opens the per-account xUtils database and keeps it in the shared field MyApplication.dbUtils. It
 * then creates the app's tables, and when the schema version rises it adds missing columns to the
 * accounts table. initDbUtils has to run before getDbUtils returns an account's database; if the
 * field is still null, getDbUtils opens a database named "CommonDB" instead. updateDb lists the
 * live table's column names, compares them with the mapped class and issues ALTER TABLE ADD for
 * each one missing.
 */
package com.fq.android.fangtai.helper;

import android.database.Cursor;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.db.FDevice;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.db.ListGreateRecipesColumnConverter;
import com.fq.android.fangtai.db.ListHomeUserColumnConverter;
import com.fq.android.fangtai.db.ListStringcolumnConverter;
import com.fq.android.fangtai.db.MemberRemarks;
import com.fq.android.fangtai.db.MultiRecipesBean;
import com.fq.android.fangtai.db.RecipesBeanColumnConverter;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.ui.health.db.columnconverter.AdviceColumnConverter;
import com.fq.android.fangtai.ui.health.db.columnconverter.HistoryListColumnconverter;
import com.fq.android.fangtai.ui.health.db.columnconverter.ListChatMessageInfoColumnConverter;
import com.fq.android.fangtai.ui.health.db.columnconverter.ProblemDetailColumnConverter;
import com.fq.android.fangtai.ui.health.db.dao.Advice;
import com.fq.android.fangtai.ui.health.db.dao.HistoryListDB;
import com.fq.android.fangtai.ui.health.db.dao.ProblemDetail;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.ui.health.db.dao.UserInfortationDB;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.table.Column;
import com.lidroid.xutils.db.table.Finder;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.db.table.TableUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class DbHelper {

    private static String TAG = DbHelper.class.getSimpleName();
    private DbHelper() {
    }
    /**
     * Holds the account name last passed to initDbUtils. It is read only by log messages,
     * including those written inside the upgrade callback.
     */
    private static String lastAccount = "";
    public static boolean initDbUtils(String account) {
        LogHelper.d("数据库共通(" + account + ")：创建数据库");
        lastAccount = account;
        // The account string names the database file and 57 is the schema version, so raising 57
        // makes the listener run for databases created under a lower version.
        MyApplication.dbUtils = DbUtils.create(MyApplication.getInstance().getApplicationContext(), account, 57, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                LogHelper.d("数据库共通(" + lastAccount + ")：当前数据库版本" + oldVersion + ",最新数据库版本" + newVersion);
                // Only AccountsTable gets new columns; the other tables are only created when
                // absent, so a new field on them is not added to an existing table.
                if (newVersion > oldVersion) {
                    final String tableRoot = "com.fq.android.fangtai.db.";
                    updateDb(db, tableRoot + "AccountsTable");
                }
            }
        });
        // A failure here is logged and swallowed. Tables after the failing call are not created,
        // but configuration below still runs and true is returned.
        try {
            LogHelper.d("数据库共通(" + account + ")：创建表 sta");
            MyApplication.dbUtils.createTableIfNotExist(AccountsTable.class);

            // 食谱缓存表
            ColumnConverterFactory.registerColumnConverter(RecipesBean.class, new RecipesBeanColumnConverter());
            // List.class is registered five times with different converters, each just before the
            // table it serves; a new List table should keep that placement.
            ColumnConverterFactory.registerColumnConverter(List.class, new ListStringcolumnConverter());
            MyApplication.dbUtils.createTableIfNotExist(RecipesCache.class);

            // 首页展示数据
            ColumnConverterFactory.registerColumnConverter(List.class, new ListHomeUserColumnConverter());
            MyApplication.dbUtils.createTableIfNotExist(HomeBean.class);
            // 本地蛙养专家显示列表
            ColumnConverterFactory.registerColumnConverter(List.class, new ListGreateRecipesColumnConverter());
            MyApplication.dbUtils.createTableIfNotExist(MultiRecipesBean.class);
            // 本地存储家庭成员的备注
            MyApplication.dbUtils.createTableIfNotExist(MemberRemarks.class);
            // 在家页面的fdevice缓存表
            MyApplication.dbUtils.createTableIfNotExist(FDevice.class);
            //健康问答
            ColumnConverterFactory.registerColumnConverter(ProblemDetail.class, new ProblemDetailColumnConverter());
            ColumnConverterFactory.registerColumnConverter(Advice.class, new AdviceColumnConverter());
            ColumnConverterFactory.registerColumnConverter(List.class, new ListChatMessageInfoColumnConverter());
            MyApplication.dbUtils.createTableIfNotExist(QuestionDetail.class);
            MyApplication.dbUtils.createTableIfNotExist(UserInfortationDB.class);
            ColumnConverterFactory.registerColumnConverter(List.class, new HistoryListColumnconverter());
            MyApplication.dbUtils.createTableIfNotExist(HistoryListDB.class);
            LogHelper.d("数据库共通(" + account + ")：创建表 end");
        } catch (Exception e) {
            LogHelper.e("创建表", e);
        }
        LogHelper.d("数据库共通(" + account + ")：配置数据库 sta");
        MyApplication.dbUtils.configAllowTransaction(true);
        MyApplication.dbUtils.configDebug(true);
        LogHelper.d("数据库共通(" + account + ")：配置数据库 end");

        // Always true: failures above are only logged, so callers cannot detect them from the
        // return value.
        return true;
    }

    /**
     * Falls back when initDbUtils was never called or the shared field was cleared. It opens
     * "CommonDB", not lastAccount, and also overwrites lastAccount.
     */
    public static DbUtils getDbUtils() {
        if (MyApplication.dbUtils == null) {
            LogHelper.d("数据库共通(" + lastAccount + ")：获取数据库对象失败、重新初始化dbUtils");
            initDbUtils("CommonDB");
        }
        return MyApplication.dbUtils;
    }

    /**
     * tableName is a fully qualified class name loaded with Class.forName. Nothing happens if that
     * class's table does not exist yet.
     */
    private static void updateDb(DbUtils db, String tableName) {
        try {
            Class<?> oldClazz = Class.forName(tableName);
            if (db.tableIsExist(oldClazz)) {
                Table table = Table.get(db, oldClazz);
                List<String> dbFildsList = new ArrayList<>();
                // The query is used only for its cursor metadata: column names are read, rows are
                // never fetched, and the cursor is closed right after.
                String sql = "select * from " + table.tableName;
                Cursor cursor = db.execQuery(sql);
                int count = cursor.getColumnCount();
                for (int i = 0; i < count; i++) {
                    dbFildsList.add(cursor.getColumnName(i));
                }
                cursor.close();

                Collection<Column> columns = table.columnMap.values();
                Iterator<Column> columnIterator = columns.iterator();
                while (columnIterator.hasNext()) {
                    Column column = columnIterator.next();
                    if (!(column instanceof Finder)) {
                        String fildName = column.getColumnName();
                        if (!isExist(dbFildsList, fildName)) {
                            LogHelper.d("数据库共通(" + lastAccount + ")：升级数据库,在" + table.tableName + "表中增加字段" + fildName);
                            // Each ALTER has its own try, so one failing column is logged and the
                            // remaining columns are still added.
                            try {
                                String alterStrng = "alter table " + table.tableName + " add " + fildName + " " + column.getColumnDbType();
                                db.execNonQuery(alterStrng);
                            } catch (Exception e) {
                                LogHelper.e("数据库共通(" + lastAccount + ")：", e);
                            }
                        }
                    }
                }

                // The SQL the library runs after creating a table is re-run here, logged as an
                // index. A failure, such as that SQL conflicting with what already exists, is
                // logged and ignored.
                String sqlIndex = TableUtils.getExecAfterTableCreated(oldClazz);
                if (!ToolsHelper.isNull(sqlIndex)) {
                    LogHelper.d("数据库共通(" + lastAccount + ")：升级数据库,在" + table.tableName + "表中增加索引" + sqlIndex);
                    try {
                        db.execNonQuery(sqlIndex);
                    } catch (Exception e) {
                        LogHelper.e("数据库共通(" + lastAccount + ")：", e);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e("数据库共通(" + lastAccount + ")：", e);
        }
    }

    /**
     * Case-sensitive linear search. A null list, or a name that ToolsHelper.isNull rejects, yields
     * false, so such a column counts as missing and an ALTER is attempted.
     */
    private static boolean isExist(List<String> dbFildsList, String fildName) {
        boolean result = false;
        if (dbFildsList != null && !ToolsHelper.isNull(fildName)) {
            Iterator<String> strIt = dbFildsList.iterator();
            while (strIt.hasNext()) {
                if (fildName.equals(strIt.next())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
