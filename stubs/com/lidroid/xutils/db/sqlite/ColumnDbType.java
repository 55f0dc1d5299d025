// Stand-in for the xUtils 2 DbUtils API: the SQLite storage type of a column.
package com.lidroid.xutils.db.sqlite;

public enum ColumnDbType {
    INTEGER, REAL, TEXT, BLOB
}
