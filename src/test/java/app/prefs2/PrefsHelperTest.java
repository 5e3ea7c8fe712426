/*
 * Checks PrefsHelper.loadOrGenerate in three cases. It returns an empty string while nothing is
 * stored and generation is off. It creates a 16-character id once asked. After that, every call
 * returns that same id whatever the flag.
 */
package app.prefs2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void persistentRandomIdIsMadeOnceAndReadBackUnchanged() {
        assertEquals("", PrefsHelper.loadOrGenerate("grs_udid", false));
        String id = PrefsHelper.loadOrGenerate("grs_udid", true);
        assertEquals(16, id.length());
        assertEquals(id, PrefsHelper.loadOrGenerate("grs_udid", false));
        assertEquals(id, PrefsHelper.loadOrGenerate("grs_udid", true));
    }
}
