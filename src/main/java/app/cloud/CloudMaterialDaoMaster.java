/*
 * Creates the storage schema for cloud material records. The constructor wraps a raw
 * SQLiteDatabase in a DatabaseWrapper and registers the single DAO class. createAllTables issues
 * the one CREATE TABLE statement. The nested abstract open helper calls createAllTables from its
 * final onCreate, so subclasses cannot skip table creation.
 */
package app.cloud;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.cloud.data.CloudMaterialsBeanDao;
import app.db.DaoMasterBase;
import app.db.database.DatabaseWrapper;
import app.db.helper.DbOpenHelper;
import app.util3.Logger2;

public final class CloudMaterialDaoMaster extends DaoMasterBase {

    public CloudMaterialDaoMaster(SQLiteDatabase db) {
        super(new DatabaseWrapper(db));
        registerDaoClass(CloudMaterialsBeanDao.class);
    }

    public static void createAllTables(DatabaseWrapper db) {
        // ID is the text primary key. TYPE and LOCAL_DRAWABLE_ID are NOT NULL, so every insert
        // must supply them; the other columns accept null.
        String builder = "CREATE TABLE " + "" + "\"CLOUD_MATERIALS_BEAN\" (" +
                         "\"ID\" TEXT PRIMARY KEY NOT NULL ," +// 0: id
                         "\"PREVIEW_URL\" TEXT," +// 1: previewUrl
                         "\"NAME\" TEXT," +// 2: name
                         "\"LOCAL_PATH\" TEXT," +// 3: localPath
                         "\"DURATION\" INTEGER," +// 4: duration
                         "\"TYPE\" INTEGER NOT NULL," +// 5: type
                         "\"CATEGORY_NAME\" TEXT," +// 6: categoryName
                         "\"LOCAL_DRAWABLE_ID\" INTEGER NOT NULL" + // 7: localDrawableId
                         ");";
        db.execSQL(builder);
    }

    /**
     * Creates the required tables in {@link #onCreate(DatabaseWrapper)}.
     */
    public abstract static class CloudMaterialOpenHelper extends DbOpenHelper {
        public CloudMaterialOpenHelper(Context context) {
            // Opens a fixed database file at schema version 1. The same number is logged in
            // onCreate, so a change to the table needs both places updated.
            super(context, "testui.db", 1);
        }

        @Override
        public final void onCreate(DatabaseWrapper db) {
            Logger2.info("Creating tables for schema version " + 1);
            createAllTables(db);
        }
    }
}
