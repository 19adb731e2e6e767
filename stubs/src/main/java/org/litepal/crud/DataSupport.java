/*
 * Stand-in for LitePal's DataSupport (org.litepal.crud, not served by a registry): each subclass
 * is stored in the table named after its simple class name, one column per instance field
 * (String, int, long, boolean, float, double), plus "id". Tables are created on first use.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {
    private long id;

    protected long getBaseObjId() {
        return id;
    }

    static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    static SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(cls.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static boolean isDefault(Object value) {
        return value == null || Boolean.FALSE.equals(value)
                || (value instanceof Number && ((Number) value).doubleValue() == 0);
    }

    private ContentValues values(boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                Object v = f.get(this);
                if (skipDefaults && isDefault(v)) {
                    continue;
                }
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    values.put(f.getName(), v.toString());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    public boolean save() {
        long rowId = db(getClass()).insert(getClass().getSimpleName(), null, values(false));
        if (rowId == -1) {
            return false;
        }
        id = rowId;
        return true;
    }

    /** Updates the rows matching conditions ("where", args...) with this object's non-default fields. */
    public int updateAll(String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return db(getClass()).update(getClass().getSimpleName(), values(true), where, args);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(modelClass.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        db(modelClass);
        return deleteAll(modelClass.getSimpleName(), conditions);
    }

    public static int deleteAll(String tableName, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return LitePal.getDatabase().delete(tableName, where, args);
    }

    static <T> T read(Class<T> cls, Cursor cursor) throws Exception {
        T obj = cls.getDeclaredConstructor().newInstance();
        ((DataSupport) obj).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field f : fields(cls)) {
            int col = cursor.getColumnIndexOrThrow(f.getName());
            if (cursor.isNull(col)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(obj, cursor.getInt(col));
            } else if (t == long.class || t == Long.class) {
                f.set(obj, cursor.getLong(col));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(obj, cursor.getInt(col) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(obj, cursor.getFloat(col));
            } else if (t == double.class || t == Double.class) {
                f.set(obj, cursor.getDouble(col));
            } else {
                f.set(obj, cursor.getString(col));
            }
        }
        return obj;
    }
}
