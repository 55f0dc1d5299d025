// Stand-in for the xUtils 2 DbUtils API: the kind of column that only looks up other rows and has no
// column of its own. No entity of the project declares one, so no Table ever holds it.
package com.lidroid.xutils.db.table;

import com.lidroid.xutils.db.converter.ColumnConverter;

import java.lang.reflect.Field;

public class Finder extends Column {
    protected Finder(Field field, ColumnConverter converter) {
        super(field, converter);
    }
}
