/*
 * Checks that PreferenceStore instances fetched by the same name share stored values, and that
 * getLong returns -1 for a key that is missing or holds another type.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void storedValueReadsBackThroughTheSharedStore() {
        // The value is written through one fetched instance and read back through a second fetch
        // of the same name.
        PreferenceStore.getInstance("MaterialsUpdateTime").putLong("column_1", 20261216120000L);

        PreferenceStore store = PreferenceStore.getInstance("MaterialsUpdateTime");
        assertEquals(20261216120000L, store.getLong("column_1"));
        // A key that was never stored reads as -1.
        assertEquals(-1L, store.getLong("column_2"));
        // A value stored under another type reads as -1, not as an exception.
        store.editor.putString("column_3", "x").apply();
        // column_3 holds a String, and getLong still returns -1 without throwing.
        assertEquals(-1L, store.getLong("column_3"));
    }
}
