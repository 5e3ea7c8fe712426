/*
 * Checks several static helpers in AppUtils. They read a remote module's level, list a table's
 * columns, compare values across number types and text, and count format specifiers. The column
 * reader is run against a real in-memory SQLite table, a missing table and a Database whose raw
 * handle is not SQLite. greaterThan is run on cases at float precision, on padded and NaN text,
 * and on unsupported types, where it throws.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import analytics.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppUtilsTest {
    @Test
    public void theTimeLapseModulesLevelIsReadThroughItsEngine() {
        // The level is read through the static context, so it is set to the Robolectric
        // application first.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // the time-lapse module stand-in answers state 1
        assertEquals(1, AppUtils.getRemoteModelLevel());
    }

    @Test
    public void aTablesColumnsAreReadEvenWhenItHasNoRows() {
        // A null path gives an in-memory database, which disappears at close().
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE DRAFT (ID TEXT PRIMARY KEY, NAME TEXT, DURATION INTEGER)");
        // The columns come back in their declared order even though the table has no rows.
        assertEquals(Arrays.asList("ID", "NAME", "DURATION"), AppUtils.getTableColumns(new StandardDatabase(db), "DRAFT"));
        // a missing table, or a database that is no SQLite database, gives no columns
        assertTrue(AppUtils.getTableColumns(new StandardDatabase(db), "NOPE").isEmpty());
        // The proxy returns a plain Object for getRawDatabase and null for every other method, so
        // the helper never gets an SQLiteDatabase to read from.
        Database other = (Database) Proxy.newProxyInstance(Database.class.getClassLoader(), new Class[] {Database.class},
            (proxy, method, args) -> "getRawDatabase".equals(method.getName()) ? new Object() : null);
        assertTrue(AppUtils.getTableColumns(other, "DRAFT").isEmpty());
        db.close();
    }

    @Test
    public void greaterThanComparesAcrossNumberTypesAndText() {
        assertTrue(AppUtils.greaterThan(3, 2.5f));
        // 16777217 is 2^24 + 1, which no float can hold exactly; as a float it equals 16777216, so
        // the result is not greater.
        assertFalse(AppUtils.greaterThan(16777217L, 16777216f));
        // Padded text is accepted: " 1e3 " reads as 1000, which is greater than 999.
        assertTrue(AppUtils.greaterThan(" 1e3 ", 999));
        // NaN compares false against any number, so "NaN" is never greater.
        assertFalse(AppUtils.greaterThan("NaN", 0));
        try {
            AppUtils.greaterThan(1, new java.math.BigDecimal(0));
            fail();
        } catch (UnsupportedOperationException e) {
            // The message is the operand's class name directly followed by the text, with no space
            // in between.
            assertEquals("java.math.BigDecimalThis type of addition operation is not supported", e.getMessage());
        }
        try {
            // Text that does not parse as a number throws the same exception as an unsupported
            // type.
            AppUtils.greaterThan("one", 0);
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("java.lang.StringThis type of addition operation is not supported", e.getMessage());
        }
    }

    @Test
    public void formatSpecifiersWithADigitAreCounted() {
        // Only specifiers with a digit count: %1$s and %2$d give 2, while the bare % in "100%" is
        // not counted.
        assertEquals(2, AppUtils.countFormatSpecifiers("%1$s of %2$d, 100%"));
        assertEquals(0, AppUtils.countFormatSpecifiers("no specifiers"));
    }
}
