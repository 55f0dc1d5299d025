// Stand-in for the xUtils 2 DbUtils API: a WHERE clause whose values are bound as SQL parameters.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.converter.ColumnConverterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only b and and; the xUtils 2 WhereBuilder also offers or and expr and spreads IN and BETWEEN
 * over a collection, which here would bind as one value.
 */
public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        if (sql.length() > 0 && conj != null) {
            sql.append(' ').append(conj).append(' ');
        }
        sql.append('`').append(columnName).append("` ");
        String o = op.trim();
        if (value == null && (o.equals("=") || o.equals("=="))) {
            sql.append("IS NULL");
        } else if (value == null && (o.equals("!=") || o.equals("<>"))) {
            sql.append("IS NOT NULL");
        } else {
            sql.append(o).append(" ?");
            args.add(ColumnConverterFactory.toColumnValue(value));
        }
        return this;
    }

    /** The clause text with a '?' per value. */
    @Override
    public String toString() {
        return sql.toString();
    }

    public Object[] getBindArgs() {
        return args.toArray();
    }
}
