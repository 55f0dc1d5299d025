// Stand-in for the xUtils 2 DbUtils API: a SELECT on one entity's table.
package com.lidroid.xutils.db.sqlite;

/**
 * Unlike the xUtils 2 Selector, this stub has no offset, or, expr or groupBy, and yields only the
 * SQL tail through toSqlTail.
 */
public class Selector {
    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private String orderBy;
    private int limit;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + '`' + columnName + '`' + (desc ? " DESC" : "");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    /** The SQL after "SELECT * FROM table", with a '?' per where value. */
    public String toSqlTail() {
        StringBuilder sb = new StringBuilder();
        if (whereBuilder != null && whereBuilder.toString().length() > 0) {
            sb.append(" WHERE ").append(whereBuilder);
        }
        if (orderBy != null) {
            sb.append(" ORDER BY ").append(orderBy);
        }
        if (limit > 0) {
            sb.append(" LIMIT ").append(limit);
        }
        return sb.toString();
    }
}
