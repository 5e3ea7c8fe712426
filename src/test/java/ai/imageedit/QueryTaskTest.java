/*
 * Drives QueryTask against a local CloudServer. Each task is built from a file path, a feature
 * name, a key and a one-entry parameter map, then started with a Recorder. The helper polls the
 * Recorder until a result, an error or a cancel arrives. The server's request log shows which
 * endpoints each run called. The tests cover video and image features, an upload channel refused
 * for size, a second start during a run, and a stop that cancels at the service.
 */
package ai.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import analytics.AppContextHolder;
import app.cloud.ResponseHolder;
import app.cloud.TaskConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QueryTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private CloudServer server;

    /**
     * The task calls back from its own threads while the test thread polls, so the scalar fields
     * are volatile and the progress list is copy-on-write.
     */
    static final class Recorder implements ResponseHolder {
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile boolean started;
        volatile String result;
        volatile int errorCode;
        volatile boolean cancelled;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onProgress(int value) {
            progress.add(value);
        }

        @Override
        public void onResult(String path) {
            result = path;
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }

        /**
         * Only a result, a nonzero error code or a cancel ends a run; onStart and onProgress do
         * not.
         */
        boolean ended() {
            return result != null || errorCode != 0 || cancelled;
        }
    }

    @Before
    public void setUp() throws IOException {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        CloudFixture.online();
        // The server keeps its files in a "cloud" subfolder of this test's temporary folder.
        server = new CloudServer(tmp.newFolder("cloud"));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private File grey(String name) throws IOException {
        // A 40 x 30 grey ramp: l = x × 6 runs from 0 at x = 0 to 234 at x = 39, the same in R, G
        // and B, so brightness rises left to right and the colour checks below can tell warm from
        // grey.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                int l = x * 6;
                image.setRGB(x, y, (l << 16) | (l << 8) | l);
            }
        }
        File file = new File(tmp.getRoot(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private File video(int size) throws IOException {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            // (byte) (i × 31) gives a varying pattern, so a returned copy can be compared byte for
            // byte.
            data[i] = (byte) (i * 31);
        }
        // The size is in the name so two videos in one test do not overwrite each other.
        File file = new File(tmp.getRoot(), "clip" + size + ".mp4");
        Files.write(file.toPath(), data);
        return file;
    }

    private static Recorder run(QueryTask task) throws InterruptedException {
        Recorder recorder = new Recorder();
        task.start(recorder);
        // After 20 seconds the Recorder is returned even if unfinished, so a stuck run fails on
        // its fields instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!recorder.ended() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return recorder;
    }

    private static QueryTask task(File file, String feature) {
        // The cast makes the map a Map<String, Object>.
        return new QueryTask(new TaskConfig(file.getPath(), feature, "key", Collections.singletonMap("level", (Object) 1)));
    }

    private boolean logged(String part) {
        // Substring match on each logged request line, so method plus path prefix is enough.
        for (String line : server.requestLog) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cloudTasksUploadSignedStartAndReportProgressAndResult() throws Exception {
        // Video colorize: the upload channel, the signed PUT, the start, then polled progress.
        File clip = video(10000);
        Recorder colorize = run(task(clip, "ai-colorize"));
        assertTrue(colorize.started);
        assertEquals(0, colorize.errorCode);
        assertTrue(logged("POST /v1/videoeditor/graphics/wisecontent/uploadinfo"));
        assertTrue(logged("PUT /aiupload/"));
        assertTrue(logged("POST /v1/videoeditor/graphics/video/aicolorize/start"));
        // Progress starts at 1 and reaches 10 after the upload; the service's polled percent is
        // then scaled into 10..100: 33 gives 10 + 2970 / 100 = 39, 66 gives 10 + 5940 / 100 = 69.
        assertEquals(Integer.valueOf(1), colorize.progress.get(0));
        assertTrue(colorize.progress.contains(10));
        assertTrue(colorize.progress.contains(10 + 33 * 90 / 100));
        assertTrue(colorize.progress.contains(10 + 66 * 90 / 100));
        assertTrue(new File(colorize.result).getPath().contains("content/aicloud/"));
        // The returned file must hold exactly the uploaded bytes.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(colorize.result).toPath())));

        // Image colorize answers at once: a grey picture comes back warm.
        Recorder image = run(task(grey("old.png"), "ai-colorize-image"));
        BufferedImage colored = ImageIO.read(new File(image.result));
        int rgb = colored.getRGB(20, 10);
        // Red above blue at (20, 10) means the grey input came back warm.
        assertTrue(((rgb >> 16) & 0xff) > (rgb & 0xff));
        assertTrue(logged("POST /v1/videoeditor/graphics/image/colorize"));

        // Face reenact and AI smile run as polled tasks on the (resized) picture.
        Recorder reenact = run(task(grey("face.png"), "face-reenact"));
        BufferedImage mirrored = ImageIO.read(new File(reenact.result));
        assertEquals(40, mirrored.getWidth());
        // The ramp was darker on the left, so a left pixel brighter than the right one shows it
        // was mirrored at the same width of 40.
        assertTrue((mirrored.getRGB(0, 5) & 0xff) > (mirrored.getRGB(39, 5) & 0xff));
        Recorder smile = run(task(grey("smile.png"), "ai-smile"));
        // The input's column 0 is black, so a blue value of at least 24 shows the picture was
        // changed.
        assertTrue((ImageIO.read(new File(smile.result)).getRGB(0, 5) & 0xff) >= 24);

        // A service given media it does not take answers 2005, which reaches the callback as 20103.
        Recorder refused = run(task(video(3000), "ai-smile"));
        // A video sent to the image feature ends with 20103 and no result.
        assertEquals(20103, refused.errorCode);
        assertNull(refused.result);
    }

    @Test
    public void refusedUploadChannelEndsWithItsOwnCodeBeforeAnyUpload() throws Exception {
        // The service refuses a file over its size limit with 2016, which the task reports as 20125.
        File big = new File(tmp.getRoot(), "big.mp4");
        try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(big, "rw")) {
            // setLength makes a 21 MiB file without writing the bytes, enough for the service to
            // refuse it before any upload.
            raf.setLength(21L * 1024 * 1024);
        }
        QueryTask task = task(big, "ai-colorize");
        Recorder recorder = run(task);
        assertEquals(20125, recorder.errorCode);
        // The refusal ends the run before the PUT and before the first progress report.
        assertFalse(logged("PUT "));
        assertTrue(recorder.progress.isEmpty());
    }

    @Test
    public void aSecondStartWhileTheTaskRunsIsRefusedAndTheRunGoesOn() throws Exception {
        QueryTask task = task(video(10000), "ai-colorize");
        Recorder running = new Recorder();
        task.start(running);
        long end = System.currentTimeMillis() + 20000;
        // Waiting for the first progress makes sure the task is already running before the second
        // start.
        while (running.progress.isEmpty()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        Recorder second = new Recorder();
        task.start(second);
        // Checked right after start, so the refusal reaches the second Recorder before start
        // returns, while the first run goes on to its result.
        assertEquals(20124, second.errorCode);
        while (!running.ended()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        assertNotNull(running.result);
        assertNull(second.result);
    }

    @Test
    public void stopCancelsTheStartedTaskAtTheService() throws Exception {
        // A larger 40000-byte video keeps the run going long enough to stop it mid-poll.
        QueryTask task = task(video(40000), "ai-colorize");
        Recorder recorder = new Recorder();
        task.start(recorder);
        long end = System.currentTimeMillis() + 20000;
        // Progress above 10 means the upload is done and polling has begun, so the task has a
        // taskId for the cancel request.
        while (recorder.progress.isEmpty() || recorder.progress.get(recorder.progress.size() - 1) <= 10) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        task.stop();
        while (!recorder.cancelled) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // The cancel request carries the taskId the service gave at start.
        assertTrue(logged("GET /v1/videoeditor/graphics/video/aicolorize/cancel?taskId=" + task.taskId));
        assertEquals(7, task.state);
        // Three result intervals give any late poll time to deliver, so the asserts below show
        // that stop also ended polling.
        Thread.sleep(3 * QueryTask.RESULT_INTERVAL);
        assertNull(recorder.result);
        assertFalse(recorder.progress.contains(100));
    }
}
