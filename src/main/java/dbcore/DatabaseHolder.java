package dbcore;

/**
 * Holds the open download database (an SQLiteDatabase).
 */
public final class DatabaseHolder {
    public Object db;
}
