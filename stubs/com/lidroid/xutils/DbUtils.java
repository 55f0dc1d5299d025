// Stand-in for the xUtils 2 DbUtils API: an ORM on Android's SQLite. Tables and columns come from
// @Table/@Column or the class and field names; values always go in as bound parameters.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.Column;
import com.lidroid.xutils.db.table.Table;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Builds its SQL from Table metadata and binds every value as a parameter. Where its steps differ
 * from xUtils 2, the comments below say so.
 */
public class DbUtils {
    private static final HashMap<String, DbUtils> daoMap = new HashMap<>();

    private final SQLiteDatabase database;
    private final String dbName;
    private boolean debug;
    private boolean allowTransaction;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(Context context, String dbName) {
        this.dbName = dbName;
        this.database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static DbUtils create(Context context, String dbName) {
        return create(context, dbName, 1, null);
    }

    /** One instance per database name; when the stored version differs, the listener runs first. */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dao = daoMap.get(dbName);
        if (dao == null) {
            dao = new DbUtils(context.getApplicationContext() != null ? context.getApplicationContext() : context, dbName);
            daoMap.put(dbName, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // When the stored version differs and no listener is given, this stub only writes the
            // new version. xUtils 2 drops every table of the database in that case.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(dao, oldVersion, dbVersion);
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public String getDbName() {
        return dbName;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    // ---- writing

    public void save(Object entity) throws DbException {
        // Unlike xUtils 2, save here runs without beginTransaction/endTransaction. Through insert
        // it also writes a new auto-increment id back into the entity, as xUtils 2 does only in
        // saveBindingId.
        createTableIfNotExist(entity.getClass());
        insert(entity, false);
    }

    /** An unset auto-increment id (null or 0) inserts and takes the new id; a set id replaces that row. */
    public void saveOrUpdate(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        // For an auto-increment id that is set, this stub issues REPLACE, where xUtils 2 issues
        // UPDATE. So a row missing from the table is inserted here, while xUtils 2 changes
        // nothing.
        insert(entity, Table.get(this, entity.getClass()).getIdValue(entity) != null);
    }

    private void insert(Object entity, boolean replace) throws DbException {
        Table table = Table.get(this, entity.getClass());
        List<String> names = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        Object idValue = table.getIdValue(entity);
        if (!table.isAutoIncrement() || idValue != null) {
            names.add(table.id.getColumnName());
            args.add(idValue);
        }
        for (Column column : table.columnMap.values()) {
            names.add(column.getColumnName());
            args.add(column.getColumnValue(entity));
        }
        StringBuilder sql = new StringBuilder(replace ? "REPLACE INTO " : "INSERT INTO ");
        sql.append(quote(table.tableName)).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ",").append(quote(names.get(i)));
            marks.append(i == 0 ? "?" : ",?");
        }
        sql.append(") VALUES (").append(marks).append(')');
        long rowId = execute(sql.toString(), args.toArray(), true);
        if (table.isAutoIncrement() && idValue == null && rowId >= 0) {
            Class<?> t = table.id.getColumnField().getType();
            table.id.setFieldValue(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
        }
    }

    /** Updates the row with the entity's id: the named columns only, or all of them when none are named. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        Table table = Table.get(this, entity.getClass());
        Object idValue = table.getIdValue(entity);
        if (idValue == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        List<String> only = updateColumnNames == null || updateColumnNames.length == 0 ? null : Arrays.asList(updateColumnNames);
        StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.tableName)).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (Column column : table.columnMap.values()) {
            if (only == null || only.contains(column.getColumnName())) {
                sql.append(args.isEmpty() ? "" : ",").append(quote(column.getColumnName())).append("=?");
                args.add(column.getColumnValue(entity));
            }
        }
        if (args.isEmpty()) {
            return;
        }
        sql.append(" WHERE ").append(quote(table.id.getColumnName())).append("=?");
        args.add(idValue);
        execute(sql.toString(), args.toArray(), false);
    }

    public void delete(Object entity) throws DbException {
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        Table table = Table.get(this, entity.getClass());
        Object idValue = table.getIdValue(entity);
        if (idValue == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        deleteById(entity.getClass(), idValue);
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        delete(entityType, WhereBuilder.b(Table.get(this, entityType).id.getColumnName(), "=", idValue));
    }

    /** Deletes the matching rows; a null builder deletes every row. */
    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        String sql = "DELETE FROM " + quote(Table.get(this, entityType).tableName);
        if (whereBuilder != null && whereBuilder.toString().length() > 0) {
            execute(sql + " WHERE " + whereBuilder, whereBuilder.getBindArgs(), false);
        } else {
            execute(sql, new Object[0], false);
        }
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginTransaction();
        try {
            for (Object entity : entities) {
                delete(entity);
            }
            if (allowTransaction) {
                database.setTransactionSuccessful();
            }
        } finally {
            endTransaction();
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    // ---- reading

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return null;
        }
        return findFirst(Selector.from(entityType).where(Table.get(this, entityType).id.getColumnName(), "=", idValue));
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /** null when the table does not exist yet. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> entityType = selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return null;
        }
        Table table = Table.get(this, entityType);
        String sql = "SELECT * FROM " + quote(table.tableName) + selector.toSqlTail();
        WhereBuilder where = selector.getWhereBuilder();
        Object[] bind = where == null ? new Object[0] : where.getBindArgs();
        String[] args = new String[bind.length];
        for (int i = 0; i < bind.length; i++) {
            args[i] = bind[i] == null ? null : String.valueOf(bind[i]);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            log(sql, bind);
            cursor = database.rawQuery(sql, args);
            Constructor<?> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object entity = constructor.newInstance();
                fill(table.id, entity, cursor);
                for (Column column : table.columnMap.values()) {
                    fill(column, entity, cursor);
                }
                result.add((T) entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private static void fill(Column column, Object entity, Cursor cursor) {
        int index = cursor.getColumnIndex(column.getColumnName());
        if (index >= 0) {
            column.setValue2Entity(entity, cursor, index);
        }
    }

    // ---- tables and raw SQL

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        String name = TableUtils.getTableName(entityType);
        try (Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{name})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        if (tableIsExist(entityType)) {
            return;
        }
        Table table = Table.get(this, entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.tableName)).append(" (");
        sql.append(quote(table.id.getColumnName()));
        sql.append(table.isAutoIncrement() ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + table.id.getColumnDbType() + " PRIMARY KEY");
        for (Column column : table.columnMap.values()) {
            sql.append(", ").append(quote(column.getColumnName())).append(' ').append(column.getColumnDbType());
        }
        sql.append(')');
        execNonQuery(sql.toString());
        String after = TableUtils.getExecAfterTableCreated(entityType);
        if (after != null) {
            execNonQuery(after);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        log(sql, null);
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        log(sql, null);
        try {
            return database.rawQuery(sql, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Runs one statement with typed bound values; for an insert it returns the new row id. */
    private long execute(String sql, Object[] args, boolean insert) throws DbException {
        log(sql, args);
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement(sql);
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            if (insert) {
                return statement.executeInsert();
            }
            statement.executeUpdateDelete();
            return -1;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    private void beginTransaction() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void endTransaction() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }

    private void log(String sql, Object[] args) {
        if (debug) {
            Log.d("DbUtils", args == null ? sql : sql + " " + Arrays.toString(args));
        }
    }

    private static String quote(String name) {
        return '`' + name + '`';
    }
}
