/*
 * Tracks a chosen person through DaldaViaHelper. initialize loads the tracking model and reports
 * to a VideoClipsActivity$a. getPersonRect picks the box under a given point in a picture.
 * DaldaViaDetectCallback feeds NV21 frames to the helper, which caches each found box as JSON
 * under the files directory, in a path built from the editor's t value, the video name and the
 * frame time. onFinish then reports the outcome, resets the helper's detect count and leaves a
 * DaldaViaEffect in the object's v list. The second test checks that an unreadable video ends in
 * an error.
 */
package ai.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.videoeditor.cloud.CloudFixture;
import com.huawei.hms.videoeditor.cloud.CloudServer;
import com.huawei.hms.videoeditor.cloud.Waits;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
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

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import aicallback.AiCallback;
import analytics.AppContextHolder;
import app.ai.callbacks.HumanTrackDetectListener;
import app.ai.callbacks.HumanTrackModelListener;
import app.effect.DaldaViaEffect;
import facetrack.PersonBox;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DaldaViaTrackingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        File dir = tmp.newFolder();
        server = CloudFixture.startSignedIn(dir);
        CloudFixture.addModel(dir, "humantrack-app", "1", "humantrack.bin", new byte[] {2, 7, 1, 8});
    }

    @After
    public void tearDown() {
        CloudFixture.stop(server);
    }

    @Test
    public void aPickedPersonIsTrackedAndEachFramesBoxIsCached() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        // This value appears in the cache path read later, videoeditor/daldaVia/editor-7.
        editor.t = "editor-7";
        DaldaViaHelper helper = new DaldaViaHelper(editor);
        c asset = new c(new File(tmp.getRoot(), "walk.mp4").getPath());
        VideoClipsActivity$a clip = new VideoClipsActivity$a();
        helper.initialize(new HumanTrackModelListener(asset, clip, System.currentTimeMillis()));
        // The wait ends on either outcome: the clip's success flag or a nonzero error code.
        Waits.until(() -> clip.success || clip.errorCode != 0);
        assertTrue(clip.success);
        assertNotNull(helper.engine);

        // a picture with a dark person on a light ground: the picked point selects it
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The black block spans x 10 to 19 and y 5 to 24 on a white ground.
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                picture.setPixel(x, y, x >= 10 && x < 20 && y >= 5 && y < 25 ? Color.BLACK : Color.WHITE);
            }
        }
        // Point (12, 10) lies inside the block, so the returned box is the block's bounds with
        // exclusive right and bottom edges: 10, 5, 20, 25.
        PersonBox picked = helper.getPersonRect(picture, new ArrayList<>(Arrays.asList(new Point(12, 10))));
        assertNotNull(picked);
        assertEquals(10f, picked.left, 0f);
        assertEquals(5f, picked.top, 0f);
        assertEquals(20f, picked.right, 0f);
        assertEquals(25f, picked.bottom, 0f);
        // a point off the person picks no one
        assertNull(helper.getPersonRect(picture, new ArrayList<>(Arrays.asList(new Point(2, 2)))));

        List<String> events = new CopyOnWriteArrayList<>();
        AiCallback callback = new AiCallback() {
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
        // The callback is built with the object's u value, which is also passed to onFinish and
        // expected as the effect's assetPath.
        DaldaViaDetectCallback frames = new DaldaViaDetectCallback(helper,
            new HumanTrackDetectListener(asset, callback, System.currentTimeMillis()), asset.u);
        // The progress value is passed straight through and becomes the first event.
        frames.onProgress(50);
        // Frame one, at 40000 us, has a dark block from (4, 6) to (12, 20). Frame two, at 80000
        // us, is all light, because a zero-size block draws nothing.
        frames.onFrameAvailable(ByteBuffer.wrap(frame(32, 24, 4, 6, 12, 20)), 32, 24, 40000);
        frames.onFrameAvailable(ByteBuffer.wrap(frame(32, 24, 0, 0, 0, 0)), 32, 24, 80000);
        // Both frames count as detections before onFinish is called.
        assertEquals(2, helper.detectCount);
        frames.onFinish(0, 0, asset.u);

        File cached = new File(RuntimeEnvironment.getApplication().getFilesDir(),
            "videoeditor/daldaVia/editor-7/walk.mp4/40000");
        // The box of frame one is cached as a JSON array of objects with left, top, right and
        // bottom fields.
        JsonArray boxes = JsonParser.parseString(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonObject box = boxes.get(0).getAsJsonObject();
        assertEquals(4f, box.get("left").getAsFloat(), 0f);
        assertEquals(6f, box.get("top").getAsFloat(), 0f);
        assertEquals(12f, box.get("right").getAsFloat(), 0f);
        assertEquals(20f, box.get("bottom").getAsFloat(), 0f);
        // the frame with no one in it is not cached and is reported
        assertTrue(!new File(cached.getParentFile(), "80000").exists());
        // The empty frame gives error 20101, yet onFinish still reports success afterwards, and
        // the detect count returns to 0.
        assertEquals(Arrays.asList("progress 50", "error 20101", "success"), events);
        assertEquals(0, helper.detectCount);
        assertTrue(asset.v.get(asset.v.size() - 1) instanceof DaldaViaEffect);
        assertEquals(asset.u, ((DaldaViaEffect) asset.v.get(0)).assetPath);

        // stop() clears the detector's initialized flag.
        helper.stop();
        assertTrue(!app.daldavia.DaldaViaDetector.DetectorHolder.instance.initialized);
    }

    @Test
    public void aVideoThatCannotBeReadEndsInAnError() throws Exception {
        c asset = new c(new File(tmp.getRoot(), "gone.mp4").getPath());
        List<String> events = new CopyOnWriteArrayList<>();
        AiCallback callback = new AiCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }
        };
        // gone.mp4 was never created, so detection over 0 to 1000 fails before any frame is read.
        new DaldaViaHelper(new HuaweiVideoEditor()).startVideoDaldaViaDetect(asset.u, 0, 1000,
            new HumanTrackDetectListener(asset, callback, System.currentTimeMillis()));
        Waits.until(() -> !events.isEmpty());
        assertEquals("[error 20101]", events.toString());
    }

    /** An NV21 frame: a light ground with a dark block from (left, top) to (right, bottom). */
    private static byte[] frame(int width, int height, int left, int top, int right, int bottom) {
        // NV21 holds width * height luma bytes plus half as many chroma bytes, so 32 x 24 gives
        // 1152.
        byte[] bytes = new byte[width * height * 3 / 2];
        // Every byte, chroma included, starts at 200. Only the luma bytes inside the block become
        // 30, with right and bottom exclusive.
        Arrays.fill(bytes, (byte) 200);
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                bytes[y * width + x] = 30;
            }
        }
        return bytes;
    }
}
