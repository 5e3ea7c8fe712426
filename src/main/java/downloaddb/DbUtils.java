package downloaddb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.imageload.RequestUtils;

/**
 * Closing helpers of the download database; a failure is logged with the caller's message.
 */
public final class DbUtils {
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void endTransaction(SQLiteDatabase db, String errorMessage) {
        if (db == null) {
            return;
        }
        try {
            db.endTransaction();
        } catch (RuntimeException e) {
            RequestUtils.logInfo("DbUtils", errorMessage);
        }
    }
}
