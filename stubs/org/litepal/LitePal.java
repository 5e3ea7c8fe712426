// Stands in for LitePal (org.litepal.guolindev:core), which no registry serves: the calls the app's rows
// (BookShelf, PrivacyVideo) make, over Android's SQLite. The database is named in assets/litepal.xml;
// a row class's table (its simple name) holds a column for each of its plain fields and is made on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * Stores the app's row classes in the SQLite database that the dbname and version entries of
 * assets/litepal.xml name. It departs from LitePal in three ways. If litepal.xml is missing or
 * cannot be read, it falls back to litepal.db at version 1, where LitePal throws. A table is built
 * from its class's fields only when the table does not already exist, and onUpgrade does nothing,
 * so a higher version adds no columns, where LitePal migrates the schema. Only number, boolean and
 * string fields are stored, and fields of other types, such as Date or byte[], which LitePal
 * persists, are skipped without error.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    public static void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        helper = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = p.getAttributeValue(null, "value");
                    if ("dbname".equals(p.getName())) name = value;
                    if ("version".equals(p.getName())) version = Integer.parseInt(value);
                }
            } catch (Exception ignored) {
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override public void onCreate(SQLiteDatabase db) { }
                @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The persisted fields of a row class: its plain (number, boolean, string) instance fields. */
    public static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || type(f) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String type(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        return null;
    }

    public static synchronized String table(Class<?> c) {
        String name = c.getSimpleName().toLowerCase();
        if (tables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(c)) {
                if (!f.getName().equalsIgnoreCase("id")) sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(type(f));
            }
            getDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    public static <T> List<T> findAll(Class<T> c) {
        return query(c, null, null);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int updateAll(Class<?> c, ContentValues values, String... conditions) {
        return getDatabase().update(table(c), values, conditions.length > 0 ? conditions[0] : null, args(conditions));
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    static <T> List<T> query(Class<T> c, String selection, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(table(c), null, selection, args, null, null, "id")) {
            Constructor<T> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(c);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName().toLowerCase());
                    if (i >= 0) f.set(row, read(cursor, i, f.getType()));
                }
                if (row instanceof LitePalSupport) ((LitePalSupport) row).setBaseObjId(id);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        boolean none = cursor.isNull(i);
        if (none && !t.isPrimitive()) return null;
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }
}
