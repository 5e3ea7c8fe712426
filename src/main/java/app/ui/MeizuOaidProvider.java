/*
 * Wraps one untyped object and uses it in two roles. As a Context, it checks for a vendor OAID
 * content provider, queries it, and passes the result to an OaidCallback. As an SQLiteStatement,
 * it binds values. Each method casts source to the type it needs, so the object must fit the
 * methods a caller uses.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.github.gzuliyujiang.oaid.OAIDException;

import oaid.OaidCallback;
import oaid.OaidSource;

import java.util.Objects;
import java.util.Stack;

public final class MeizuOaidProvider implements OaidSource {

    public final Object source;

    public MeizuOaidProvider(Object source) {
        this.source = source;
    }

    public MeizuOaidProvider() {
        this(new Stack<>());
    }

    @Override
    public boolean isSupported() {
        Context context = ((Context) source);
        // With no context, OAID is reported as unsupported.
        if (context == null) {
            return false;
        }
        try {
            // Supported only if a content provider with this authority is installed; any exception
            // during the lookup also gives false.
            return context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void loadOaid(OaidCallback callback) {
        Context context = ((Context) source);
        // With a null context, neither callback method runs.
        if (context != null) {
            Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null)) {
                // A null cursor throws here and an empty one makes getString throw; both, like an
                // empty value, end in onFailure.
                Objects.requireNonNull(cursor).moveToFirst();
                String oaid = cursor.getString(cursor.getColumnIndex("value"));
                if (oaid == null || oaid.length() == 0) {
                    throw new OAIDException("OAID query failed");
                }
                callback.onSuccess(oaid);
            } catch (Exception exception) {
                callback.onFailure();
            }
        }
    }

    /**
     * pos is 1-based, as SQLiteStatement requires.
     */
    public void bindLong2(int pos, long longValue) {
        ((SQLiteStatement) source).bindLong(pos, longValue);
    }

    public void bindString2(int pos, String value) {
        ((SQLiteStatement) source).bindString(pos, value);
    }
}
