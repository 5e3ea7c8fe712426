/*
 * Checks that Logger2 drops calls below its static level, writes the others under one tag at their
 * own priority, and masks exception messages in the trace it logs. The level is a static field, so
 * the test raises it and the After method puts it back to DEBUG for the other tests.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @After
    public void restoreLevel() {
        // Without this reset, the INFO level would persist into any later test in the same
        // process.
        Logger2.level = Log.DEBUG;
    }

    @Test
    public void writesEachCallAtItsLevelAndMasksExceptionText() {
        // ShadowLog is cleared so the indices below count only the lines written by this test.
        ShadowLog.clear();
        Logger2.level = Log.INFO;
        // DEBUG is below the INFO level, so this call writes nothing.
        Logger2.debug("below the level");
        Logger2.info("an info line");
        Logger2.warn("a warning");
        Logger2.e("an error");
        Logger2.exception("load failed", new IllegalStateException("secret"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VideoEditorKit");
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("an info line", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("load failed", logs.get(3).msg);
        // Every even-indexed character of the exception message is starred out.
        String trace = logs.get(4).msg;
        // "secret" becomes "*e*r*t": the characters at indices 0, 2 and 4 are replaced with stars.
        assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: *e*r*t"));
        assertFalse(trace.contains("secret"));
        // Five lines in total: info, warn, error, then the exception call as its message line plus
        // its trace line.
        assertEquals(5, logs.size());
        // The alternate mask stars a one-character text whole; its character pattern is hidden
        // (empty), so longer texts pass unchanged.
        assertEquals("*", Logger2.maskAlternate("7"));
        assertEquals("abc", Logger2.maskAlternate("abc"));
    }
}
