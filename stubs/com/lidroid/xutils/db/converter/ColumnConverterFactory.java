// Stand-in for the xUtils 2 DbUtils API: the converters per field type. Registered ones win; the plain
// types (boolean, numbers, String, byte[], java.util.Date) have built-in ones.
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class ColumnConverterFactory {
    private static final ConcurrentHashMap<String, ColumnConverter> converters = new ConcurrentHashMap<>();

    private ColumnConverterFactory() {
    }

    /** Later registrations replace earlier ones; tables built before keep the converter they took. */
    public static void registerColumnConverter(Class columnType, ColumnConverter columnConverter) {
        converters.put(columnType.getName(), columnConverter);
    }

    /** null when the type can be neither stored nor read. */
    public static ColumnConverter getColumnConverter(Class columnType) {
        ColumnConverter registered = converters.get(columnType.getName());
        if (registered != null) {
            return registered;
        }
        // Only the types in Basic's table get a built-in converter here; xUtils 2 also ships ones
        // for char, Character and java.sql.Date, which this stub turns down with null, so such
        // fields are left unmapped.
        int kind = Basic.kindOf(columnType);
        return kind < 0 ? null : new Basic(kind);
    }

    /** A value as bound in SQL: through its type's converter when there is one. */
    @SuppressWarnings("unchecked")
    public static Object toColumnValue(Object value) {
        if (value == null) {
            return null;
        }
        ColumnConverter converter = getColumnConverter(value.getClass());
        return converter == null ? value : converter.fieldValue2ColumnValue(value);
    }

    private static final class Basic implements ColumnConverter<Object> {
        private static final Class<?>[][] TYPES = {
                {boolean.class, Boolean.class}, {int.class, Integer.class}, {long.class, Long.class},
                {short.class, Short.class}, {byte.class, Byte.class}, {float.class, Float.class},
                {double.class, Double.class}, {String.class}, {byte[].class}, {Date.class}};
        private final int kind;

        Basic(int kind) {
            this.kind = kind;
        }

        static int kindOf(Class<?> type) {
            for (int i = 0; i < TYPES.length; i++) {
                for (Class<?> t : TYPES[i]) {
                    if (t == type) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public Object getFieldValue(Cursor cursor, int index) {
            if (cursor.isNull(index)) {
                return null;
            }
            switch (kind) {
                case 0: return cursor.getInt(index) == 1;
                case 1: return cursor.getInt(index);
                case 2: return cursor.getLong(index);
                case 3: return cursor.getShort(index);
                case 4: return (byte) cursor.getInt(index);
                case 5: return cursor.getFloat(index);
                case 6: return cursor.getDouble(index);
                case 7: return cursor.getString(index);
                case 8: return cursor.getBlob(index);
                default: return new Date(cursor.getLong(index));
            }
        }

        @Override
        public Object getFieldValue(String s) {
            if (s == null) {
                return null;
            }
            switch (kind) {
                case 0: return "1".equals(s) || Boolean.parseBoolean(s);
                case 1: return Integer.valueOf(s);
                case 2: return Long.valueOf(s);
                case 3: return Short.valueOf(s);
                case 4: return Byte.valueOf(s);
                case 5: return Float.valueOf(s);
                case 6: return Double.valueOf(s);
                case 7: return s;
                case 8: return s.getBytes();
                default: return new Date(Long.parseLong(s));
            }
        }

        @Override
        public Object fieldValue2ColumnValue(Object value) {
            if (value instanceof Boolean) {
                return (Boolean) value ? 1 : 0;
            }
            if (value instanceof Date) {
                return ((Date) value).getTime();
            }
            return value;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            if (kind == 5 || kind == 6) {
                return ColumnDbType.REAL;
            }
            return kind == 7 ? ColumnDbType.TEXT : kind == 8 ? ColumnDbType.BLOB : ColumnDbType.INTEGER;
        }
    }
}
