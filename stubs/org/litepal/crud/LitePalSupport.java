// Stands in for LitePal's org.litepal.crud.LitePalSupport (org.litepal.guolindev:core, not served): the base of
// a row; save inserts it (or updates it once saved), delete removes it. A field named id takes the row's id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        String table = LitePal.table(getClass());
        ContentValues values = new ContentValues();
        // A reflection failure here throws IllegalStateException and an exception from the update
        // call goes uncaught, whereas LitePal's save catches exceptions and returns false.
        try {
            for (Field f : LitePal.columns(getClass())) {
                if (f.getName().equalsIgnoreCase("id")) continue;
                Object v = f.get(this);
                String column = f.getName().toLowerCase();
                if (v == null) values.putNull(column);
                else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(column, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(column, ((Number) v).longValue());
                else values.put(column, (String) v);
            }
            if (isSaved()) {
                return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = LitePal.getDatabase().insert(table, null, values);
            if (id == -1) return false;
            baseObjId = id;
            for (Field f : LitePal.columns(getClass())) {
                if (!f.getName().equalsIgnoreCase("id")) continue;
                Class<?> t = f.getType();
                f.set(this, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int delete() {
        if (!isSaved()) return 0;
        int rows = LitePal.getDatabase().delete(LitePal.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** Writes to row id the fields whose values differ from a new instance's (LitePal's update(id)). */
    public int update(long id) {
        ContentValues values = new ContentValues();
        try {
            Object defaults = getClass().getDeclaredConstructor().newInstance();
            for (Field f : LitePal.columns(getClass())) {
                if (f.getName().equalsIgnoreCase("id")) continue;
                Object v = f.get(this);
                if (v == null || v.equals(f.get(defaults))) continue;
                String column = f.getName().toLowerCase();
                if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(column, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(column, ((Number) v).longValue());
                else values.put(column, (String) v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (values.size() == 0) return 0;
        return LitePal.getDatabase().update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
