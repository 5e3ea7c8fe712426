/*
 * Tests the local model manager against a signed-in fixture that serves model "alvelor-kit",
 * version "2", holding 20000 patterned bytes. One test covers the download to a fixed path, its
 * progress and the hash check, which fails after the file is altered. Another covers error codes
 * for an unknown model, a cleared token and an absent local file. A third feeds one 8002 answer to
 * eight response handlers. await blocks on a CompletableTask and rethrows its exception, so
 * failures reach the catch blocks as AIException.
 */
package ai.localmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.network.httpclient.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AppContextHolder;
import app.auth.AuthManager;
import app.detect.MessageConverter;
import app.task2.CompletableTask;
import com.google.common.primitives.b_2;
import device.cpu.CpuTypeDetector;
import response.ModelInfoResponse;
import timelapse.analyzer.ModelId;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocalModelManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;
    /**
     * Filled with i × 31 in setUp, so a wrong or partial write shows when the file is compared.
     */
    private final byte[] modelBytes = new byte[20000];

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        for (int i = 0; i < modelBytes.length; i++) {
            modelBytes[i] = (byte) (i * 31);
        }
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        CloudFixture.addModel(dir, "alvelor-kit", "2", "alvelor.bin", modelBytes);
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    /**
     * Waits for completion, rethrows a stored exception, and otherwise returns the result for the
     * caller to cast.
     */
    private static Object await(CompletableTask task) throws Exception {
        Waits.until(() -> task.completed);
        if (task.exception != null) {
            throw task.exception;
        }
        return task.result;
    }

    @Test
    public void downloadsModelToItsPathWithProgressThenChecksItsHash() throws Exception {
        ModelId model = new ModelId("alvelor-kit");
        List<Integer> progress = new CopyOnWriteArrayList<>();
        model.callback = new MessageConverter.Callback() {
            @Override
            public void onProgress(int value) {
                progress.add(value);
            }
        };
        LocalModelManager manager = LocalModelManager.getInstance();
        // Before any download the model does not exist.
        assertFalse((Boolean) await(manager.isModelExist(model)));

        await(manager.downloadModel(model, null, null));
        File file = manager.getRecentModelFile(model);

        // The expected path is the canonical no-backup folder, then the download folder, the model
        // name, and a file named by CPU type and version "2".
        File expected = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir().getCanonicalPath(),
            "com.huawei.hms.videoeditor.ai.download.videoeditorkit/alvelor-kit/videoeditorkit-alvelor-kit-"
                + CpuTypeDetector.getPhoneType() + "-2");
        assertEquals(expected, file);
        assertArrayEquals(modelBytes, Files.readAllBytes(file.toPath()));
        // The last progress value reported is 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue((Boolean) await(manager.isModelExist(model)));
        // Unlike the substring checks in other tests, contains here needs a log entry equal to the
        // whole string.
        assertTrue(server.requestLog.contains("POST /v1/model/queryModel"));

        // A changed file no longer passes the hash check: the model needs an update, and a new
        // download restores it.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertFalse((Boolean) await(manager.isModelExist(model)));
        await(manager.downloadModel(model, null, null));
        assertArrayEquals(modelBytes, Files.readAllBytes(file.toPath()));
        assertTrue((Boolean) await(manager.isModelExist(model)));
    }

    @Test
    public void failedDownloadsReportTheirErrorCodes() throws Exception {
        LocalModelManager manager = LocalModelManager.getInstance();
        try {
            await(manager.downloadModel(new ModelId("no-such-kit"), null, null));
            throw new AssertionError("downloaded");
        } catch (AIException e) {
            // An unknown model ends with code 7.
            assertEquals(7, e.getErrCode());
        }
        // With the token cleared, downloading a model the server has ends with 2.
        AuthManager.getInstance().token = null;
        try {
            await(manager.downloadModel(new ModelId("alvelor-kit"), null, null));
            throw new AssertionError("downloaded");
        } catch (AIException e) {
            assertEquals(2, e.getErrCode());
        }
        try {
            manager.getRecentModelFile(new ModelId("alvelor-kit"));
            throw new AssertionError("found");
        } catch (AIException e) {
            // Asking for the local file of a model this test did not download gives 7, the same
            // code as the unknown model.
            assertEquals(7, e.getErrCode());
        }
    }

    @Test
    public void anAnswerThatTheTokenIsInvalidOrExpiredIsReportedAsSuch() {
        // A 401 answer whose body carries resultCode "8002".
        ModelInfoResponse answer = new ModelInfoResponse(
            new Response<>(401, "Unauthorized", null, "{\"resultCode\":\"8002\"}", null, null));
        List<Integer> codes = new ArrayList<>();
        // Each handler gets the same answer through i; only thrown codes are collected, so eight
        // 19s mean every handler throws.
        for (b_2 handler : new b_2[] {new model.download.ModelDownloadTask(0), new model.download.ModelDownloadTask(1),
            new model.download.ModelDownloadTask(2), new app.model.ModelDownloadTask(0), new app.model.ModelDownloadTask(1),
            new model.ModelDownloadCallback(0), new model.ModelDownloadCallback(1),
            new app.model.update2.ModelDownloadCallback()}) {
            try {
                handler.i(answer);
            } catch (AIException e) {
                codes.add(e.getErrCode());
            }
        }
        assertEquals(Arrays.asList(19, 19, 19, 19, 19, 19, 19, 19), codes);
    }
}
