/*
 * Tests a face detector end to end under Robolectric. setUp starts a signed-in cloud fixture that
 * offers a downloadable model, and initializedDetector runs the initialize task so the detector
 * holds an engine. The one test then feeds that detector two picture ranges and two hand-made
 * video frames, and gives a second detector a picture with no face. Both listener adapters turn
 * each callback into a string in a thread-safe list, so the test can wait for an ending event and
 * then compare the exact order of progress, state, success and error events.
 */
package ai.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.c;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity$a;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import aicallback.AiCallback;
import analytics.AppContextHolder;
import app.ai.callbacks.FenreNexDetectListener;
import app.ai.callbacks.InitializeTask;
import app.callback2.TransferCallback;
import app.fenrenex.FaceInfo;
import app.util3.FileUtils;
import effect.TimelineRange;
import effect.TrackState;
import nornemex.FenreNexEngine;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FenreNexDetectorTest {
    /**
     * Each test gets a fresh folder, deleted afterwards; the fixture's files, the pictures and the
     * video path all live under it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The global context is set before the fixture starts, so code that reads AppContextHolder
        // sees this application.
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        // Publishes model "fenrenex", version "1", with four bytes; initializedDetector's task
        // downloads it to build the engine.
        CloudFixture.addModel(dir, "fenrenex", "1", "fenrenex.bin", new byte[] {3, 1, 4, 1});
        CloudFixture.installServiceFramework();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp can start its own.
        CloudFixture.stop(server);
    }

    @Test
    public void facesAreFoundAcrossRangesWithProgressAndCountsAndAClipWithoutFacesEndsInNoFace() throws Exception {
        FenreNexDetector detector = initializedDetector();

        // two pictures: two faces, then one
        String group = CloudFixture.picture(tmp.getRoot(), "group.png", new int[] {4, 4, 12, 14}, new int[] {20, 6, 30, 16});
        String single = CloudFixture.picture(tmp.getRoot(), "single.png", new int[] {10, 2, 18, 12});
        List<TimelineRange> ranges = Arrays.asList(new TimelineRange(group, 0, 5000, 5000, null),
            new TimelineRange(single, 0, 5000, 5000, null));
        HVEImageAsset picture = new HVEImageAsset();
        picture.n = 3000;
        picture.h0 = detector;
        picture.i0 = ranges;
        // Callbacks can arrive on worker threads, so the list must take adds from them while this
        // thread reads it.
        List<String> events = new CopyOnWriteArrayList<>();
        // the task that starts detection counts 100 for each range
        detector.totalProgress = 200;
        // A copy is passed, so the list later given to getUiFaceBoxes is not the one the detector
        // holds.
        detector.detectFaces(new ArrayList<>(ranges), new FenreNexDetectListener(picture, record(events), System.currentTimeMillis()));
        // Waiting for either outcome lets a failure show as a mismatch in the next assertion
        // instead of a hang.
        Waits.until(() -> events.contains("success") || events.stream().anyMatch(e -> e.startsWith("error")));

        assertEquals(Arrays.asList("progress 50", "progress 100", "progress 100", "success"), events);
        // One frame per picture gives 2; the three face inputs are the group's two faces plus the
        // single one.
        assertEquals(2, detector.frameCount);
        assertEquals(3, detector.faceInputs.size());
        // Faces are looked up by time 0 and the picture's path, the key the detection cached them
        // under.
        List<FaceInfo> faces = detector.getFaceBox(0, group);
        assertEquals(2, faces.size());
        assertEquals(4f, faces.get(0).left, 0f);
        assertEquals(14f, faces.get(0).bottom, 0f);
        assertEquals(20f, faces.get(1).left, 0f);
        List<TrackState> boxes = detector.getUiFaceBoxes(ranges, picture);
        // Three boxes, one per face over both ranges, each carrying the 3000 set on the asset
        // above.
        assertEquals(3, boxes.size());
        for (TrackState box : boxes) {
            assertEquals(3000, box.offset);
            assertFalse(box.label.isEmpty());
        }
        // the detection's inputs are kept, and the engine is let go once the result is handed on
        File inputs = new File(FenreNexDetector.FACE_DIR + "/editor-9/input");
        // "editor-9" is the id initializedDetector gives the editor, so the input folder is per
        // editor; exactly one entry is kept.
        assertEquals(1, inputs.list().length);
        assertFalse(FenreNexEngine.Holder.INSTANCE.initialized);

        // a video's frames: a face keeps its track from frame to frame, each frame's faces are
        // cached under its time and the UI box lands on the asset's timeline
        String video = new File(tmp.getRoot(), "street.mp4").getPath();
        TimelineRange range = new TimelineRange(video, 0, 120000, 120000, null);
        List<String> steps = new CopyOnWriteArrayList<>();
        FaceDetectRunnable frames = new FaceDetectRunnable(detector, range, steps(steps), FileUtils.getFileKey(new File(video), true));
        detector.clearEngine();
        // A 32 x 24 frame at time 40000 with a dark block from (4, 4) to (10, 12); the next frame
        // moves it to (6, 5)–(12, 13), overlapping, so the face keeps its track id.
        frames.onFrameAvailable(ByteBuffer.wrap(frame(32, 24, 4, 4, 10, 12)), 32, 24, 40000);
        frames.onFrameAvailable(ByteBuffer.wrap(frame(32, 24, 6, 5, 12, 13)), 32, 24, 80000);
        frames.onFinish(2, 0, video);
        // Only one state event, and no "statistics" entry, so onProgress is never called for these
        // frames.
        assertEquals(Collections.singletonList("state 100"), steps);
        assertTrue(detector.detectDone);
        // The count goes on from the pictures' 2: two video frames make 4, so frameCount is not
        // reset between runs.
        assertEquals(4, detector.frameCount);
        // Left 6 is the second frame's block, found under its own time 80000.
        assertEquals(6f, detector.getFaceBox(80000, video).get(0).left, 0f);
        assertEquals(detector.getFaceBox(40000, video).get(0).getTrackId(), detector.getFaceBox(80000, video).get(0).getTrackId());
        c clip = new c(video);
        clip.n = 1000;
        List<TrackState> videoBoxes = detector.getUiFaceBoxes(Collections.singletonList(range), clip);
        assertEquals(1, videoBoxes.size());
        // Only the first frame's face becomes a UI box, at its time 40000.
        assertEquals(40000, videoBoxes.get(0).timestamp);
        // 1040 is the 1000 set on the clip plus the frame time 40000 divided by 1000.
        assertEquals(1040, videoBoxes.get(0).offset);

        // a clip without faces: the ranges are gone through, then the code's "no face" error
        FenreNexDetector none = initializedDetector();
        List<String> ends = new CopyOnWriteArrayList<>();
        // One range, so 100.
        none.totalProgress = 100;
        none.detectFaces(new ArrayList<>(Collections.singletonList(new TimelineRange(CloudFixture.picture(tmp.getRoot(), "empty.png"), 0, 5000, 5000, null))), steps(ends));
        Waits.until(() -> ends.stream().anyMatch(e -> e.startsWith("error")));
        // Two "state 100" events come before the error 20113 with its message, so the range is
        // finished before the no-face outcome is reported.
        assertEquals(Arrays.asList("state 100", "state 100", "error 20113 No face is identified."), ends);
        // The picture is still counted as an analysed frame, though it has no face.
        assertEquals(1, none.frameCount);
    }

    /** A detector whose engine the model download made, through the task the editor starts. */
    private FenreNexDetector initializedDetector() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        // This id names the per-editor input folder checked in the test.
        editor.t = "editor-9";
        FenreNexDetector detector = new FenreNexDetector(editor);
        c asset = new c(new File(tmp.getRoot(), "street.mp4").getPath());
        asset.h0 = detector;
        VideoClipsActivity$a clip = new VideoClipsActivity$a();
        // run() is called on this thread, but the model download ends later, hence the wait for
        // success or an error code.
        new InitializeTask(asset, clip, System.currentTimeMillis()).run();
        Waits.until(() -> clip.success || clip.errorCode != 0);
        assertTrue(clip.success);
        assertNotNull(detector.engine);
        return detector;
    }

    /**
     * Maps each AiCallback call to a string; errors keep only their code.
     */
    private static AiCallback record(List<String> events) {
        return new AiCallback() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }
        };
    }

    /**
     * onProgress is recorded as "statistics", and none of the expected lists contain one, so the
     * test also proves it is never called; onCompleted records nothing.
     */
    private static TransferCallback steps(List<String> events) {
        return new TransferCallback() {
            @Override
            public void onStateChanged(int state) {
                events.add("state " + state);
            }

            @Override
            public void onProgress(int count, long time) {
                events.add("statistics " + count);
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code + " " + message);
            }

            @Override
            public void onCompleted() {
            }
        };
    }


    /** An NV21 frame: a light ground with a dark block from (left, top) to (right, bottom). */
    private static byte[] frame(int width, int height, int left, int top, int right, int bottom) {
        // NV21 needs width × height luma bytes plus half as many chroma bytes: 32 × 24 gives 768 +
        // 384 = 1152.
        byte[] bytes = new byte[width * height * 3 / 2];
        // Everything starts light; only the luma plane, indexed y × width + x, gets the dark
        // block, and the chroma stays 200.
        Arrays.fill(bytes, (byte) 200);
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                bytes[y * width + x] = 30;
            }
        }
        return bytes;
    }
}
