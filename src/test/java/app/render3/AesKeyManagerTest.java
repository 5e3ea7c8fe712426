/*
 * Covers AesKeyManager's work key and LimitedAgeFileCache's age limit. The key must come back as
 * 16 bytes, be stored in SharedPreferences and read back unchanged; a stored value that cannot
 * serve as a key still yields 16 bytes. The cache keeps files named by the digest of their URL. It
 * drops any older than seven days, both when it is built and when a file is asked for.
 */
package app.render3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import crypto.DigestUtil;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AesKeyManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void workKeyIsMadeOnceAndReused() {
        byte[] first = AesKeyManager.loadAesKey();
        assertEquals(16, first.length);
        Context app = RuntimeEnvironment.getApplication();
        // The key is stored under "AES_EN_WORKKEY_COMMON" in "AesKeyPref", and a non-empty value
        // there shows the first call saved it.
        String stored = app.getSharedPreferences("AesKeyPref", Context.MODE_PRIVATE).getString("AES_EN_WORKKEY_COMMON", "");
        assertFalse(stored.isEmpty());
        assertArrayEquals(first, AesKeyManager.loadAesKey());
    }

    @Test
    public void unreadableStoredWorkKeyIsMadeAgain() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("AesKeyPref", Context.MODE_PRIVATE).edit()
                .putString("AES_EN_WORKKEY_COMMON", "bm90IGEga2V5").commit();
        assertEquals(16, AesKeyManager.loadAesKey().length);
    }

    @Test
    public void sevenDayCacheKeepsAndAgesFiles() throws Exception {
        File dir = tmp.newFolder("req");
        long day = 24 * 3600 * 1000L;
        File fresh = new File(dir, DigestUtil.digest("http://a/fresh"));
        File stale = new File(dir, DigestUtil.digest("http://a/stale"));
        Files.write(fresh.toPath(), "fresh".getBytes());
        Files.write(stale.toPath(), "stale".getBytes());
        // The stale file is eight days old, past the seven-day limit, so building the cache
        // deletes it, while the fresh one keeps the current time.
        stale.setLastModified(System.currentTimeMillis() - 8 * day);

        LimitedAgeFileCache cache = new LimitedAgeFileCache(dir, new com.google.common.math.f());
        assertFalse(stale.exists());
        assertEquals(fresh, cache.getFile("http://a/fresh"));
        assertTrue(cache.getFile("http://a/fresh").exists());

        // A kept file that passes seven days is dropped when next asked for.
        cache.fileTimes.put(fresh, System.currentTimeMillis() - 7 * day - 1000);
        assertFalse(cache.getFile("http://a/fresh").exists());
        assertFalse(fresh.exists());
    }
}
