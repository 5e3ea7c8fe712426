/*
 * Sends column-content requests through CutColumnListRequest to a local server started for each
 * test, and records what comes back on a ResponseListener. The first test checks that a fresh
 * answer reaches onResult on the main looper thread and is written as one new file in the shared
 * cache directory. It also checks that a second request is answered from that file without a new
 * server hit. The second test points requests at a stopped server and expects the failure on
 * onError.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import app.render3.CacheHolder;
import columncontent.ColumnContentListRequest;
import columncontent.CutColumnListRequest;
import columncontent.CutContentResponse;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventDispatcherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    /**
     * Keeps each callback's result or error code together with the thread it ran on, in arrival
     * order, so tests can assert both the content and the delivery thread.
     */
    static final class Recorder implements ResponseListener {
        final List<BaseResult> results = new ArrayList<>();
        final List<Long> errors = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Override
        public void onResult(BaseEvent event, BaseResult result) {
            threads.add(Thread.currentThread());
            results.add(result);
        }

        @Override
        public void onError(BaseEvent event, long errorCode, String errorMsg) {
            threads.add(Thread.currentThread());
            errors.add(errorCode);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.c_3 = app;
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE);
        // Robolectric reports the files directory as having free blocks, so the shadowed file
        // system does not look full.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000000, 1000000, 1000000);
        // Each test gets its own server rooted in a fresh temporary folder, and tearDown stops it
        // again.
        server = CloudFixture.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int cacheFiles() {
        // list() gives null when the directory does not exist, which is counted as zero files.
        String[] files = CacheHolder.INSTANCE.cache.cacheDir.list();
        return files == null ? 0 : files.length;
    }

    private static ColumnContentListRequest contentsOf(String columnId) {
        ColumnContentListRequest event = new ColumnContentListRequest();
        event.columnId = columnId;
        event.count = 20;
        event.cacheable = true;
        return event;
    }

    @Test
    public void resultOnMainThreadThenServedFromCache() throws Exception {
        Recorder recorder = new Recorder();
        int filesBefore = cacheFiles();
        // submit returns 0 at once, and the answer arrives later through the recorder.
        assertEquals(0, new CutColumnListRequest(recorder).submit(contentsOf("11")));
        Waits.until(() -> recorder.results.size() == 1);
        assertSame(Looper.getMainLooper().getThread(), recorder.threads.get(0));
        CutContentResponse fresh = (CutContentResponse) recorder.results.get(0);
        assertTrue(fresh.ok);
        assertEquals("c1", fresh.contentList.get(0).contentId);
        assertEquals(2, fresh.contentList.size());

        // The answer was saved under the request's cache key; a cache read answers from it without
        // asking the server.
        Waits.until(() -> cacheFiles() == filesBefore + 1);
        ColumnContentListRequest again = contentsOf("11");
        again.type = 1001;
        new CutColumnListRequest(recorder).submit(again);
        // Waiting for either a result or an error lets a failed cache read end the wait early.
        // Comparing the error list's text puts any error codes in the failure message.
        Waits.until(() -> recorder.results.size() == 2 || !recorder.errors.isEmpty());
        assertEquals("[]", recorder.errors.toString());
        CutContentResponse cached = (CutContentResponse) recorder.results.get(1);
        assertFalse(cached.ok);
        assertEquals(2, cached.contentList.size());
        assertEquals("Cat", cached.contentList.get(0).contentName);
        // One logged request means the server answered only the first submit.
        assertEquals(1, server.requestLog.size());
    }

    @Test
    public void failedAnswerReachesOnError() throws Exception {
        Recorder recorder = new Recorder();
        String url = server.baseUrl();
        server.stop();
        // The server is already stopped, so this property sends requests to an address where
        // nothing is listening.
        System.setProperty(GrsClient.URL_SETTING, url);
        try {
            ColumnContentListRequest event = contentsOf("11");
            event.cacheable = false;
            new CutColumnListRequest(recorder).submit(event);
            Waits.until(() -> recorder.errors.size() == 1);
            assertSame(Looper.getMainLooper().getThread(), recorder.threads.get(0));
            assertEquals(900000L, (long) recorder.errors.get(0));
            assertTrue(recorder.results.isEmpty());
        } finally {
            // The system property is process-wide, so it is cleared even when an assertion fails.
            System.clearProperty(GrsClient.URL_SETTING);
        }
    }
}
