/*
 * Tests the static helpers of EditorUtils: building an effect from its name or from a package
 * folder, finding or adding a lane for a time range under a cap set by total memory, interpolating
 * key frame values, and file, JSON, URL, error-code, time and geometry helpers. One editor is
 * shared through a WeakReference for the effect and key frame calls, Robolectric's ActivityManager
 * shadow fakes the device memory that sets the lane cap, and files live in a TemporaryFolder.
 */
package app.editor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import app.effect.BodySegEffect;
import app.geometry.FloatRect;
import app.geometry.Vector2;
import app.layout.Placement;
import app.effect.ColorAdjustEffect;
import app.effect.JsonConfigEffect;
import app.effect.RotateTransitionEffect;
import keyframes.PropertyKeyFrame;
import keyframes.VideoKeyFrame;

import com.huawei.hms.network.embedded.qb_2;
import com.huawei.hms.network.exception.NetworkCanceledException;
import com.huawei.hms.network.exception.NetworkTimeoutException;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.c;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditorUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The test holds the editor strongly, so the WeakReference below stays filled for the whole
     * test.
     */
    private final HuaweiVideoEditor editor = new HuaweiVideoEditor();
    private final WeakReference<HuaweiVideoEditor> editorRef = new WeakReference<>(editor);

    @Test
    public void effectFactoryGivesTheNamedOrTheJsonConfigEffect() throws Exception {
        HVEEffect bodySeg = EditorUtils.createEffect(editorRef, new HVEEffect.a_2("bodySeg", "", "/assets/a.mp4"));
        assertTrue(bodySeg instanceof BodySegEffect);
        assertEquals(HVEEffect.HVEEffectType.BODY_SEG, bodySeg.t);
        // rotatetransition is accepted in this exact lower-case spelling.
        assertTrue(EditorUtils.createEffect(editorRef, new HVEEffect.a_2("rotatetransition", "", "")) instanceof RotateTransitionEffect);
        assertEquals(HVEEffect.HVEEffectType.ADJUST, EditorUtils.createEffect(editorRef, new HVEEffect.a_2("ColorAdjust", "", "")).t);
        // Names are matched case-sensitively.
        assertNull(EditorUtils.createEffect(editorRef, new HVEEffect.a_2("coloradjust", "", folder.getRoot().getPath())));
        // The folder root passed with "coloradjust" is still empty, so there was no package to
        // fall back on; a null argument also gives null.
        assertNull(EditorUtils.createEffect(editorRef, null));

        // A package with an effect.json that parses gives the JSON-config effect, typed as the file says.
        File jsonPackage = folder.newFolder("sepia");
        // The file gives a name and a "filter" type, which becomes the FILTER type checked below.
        Files.write(new File(jsonPackage, "effect.json").toPath(), "{\"name\":\"sepia\",\"type\":\"filter\"}".getBytes(StandardCharsets.UTF_8));
        HVEEffect jsonEffect = EditorUtils.createEffect(editorRef, new HVEEffect.a_2("sepia", "7", jsonPackage.getPath()));
        assertTrue(jsonEffect instanceof JsonConfigEffect);
        assertEquals(HVEEffect.HVEEffectType.FILTER, jsonEffect.t);

        // So does a package whose config.json names its resources; one that does not parse gives none.
        File configPackage = folder.newFolder("glow");
        // config.json names the effect with an adjust type and lists one shader resource,
        // glow.frag.
        Files.write(new File(configPackage, "config.json").toPath(),
                "{\"version\":1,\"effectName\":\"glow\",\"effectType\":\"adjust\",\"resourceConfigs\":[{\"type\":\"shader\",\"path\":\"glow.frag\"}]}".getBytes(StandardCharsets.UTF_8));
        assertTrue(EditorUtils.createEffect(editorRef, new HVEEffect.a_2("glow", "", configPackage.getPath())) instanceof JsonConfigEffect);
        File broken = folder.newFolder("broken");
        // A truncated JSON object makes the package unusable, so no effect is built.
        Files.write(new File(broken, "effect.json").toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        assertNull(EditorUtils.createEffect(editorRef, new HVEEffect.a_2("broken", "", broken.getPath())));
    }

    @Test
    public void insertableLaneIsFoundOrMadeWithinTheCap() {
        // 4096 MB allows at most 4 lanes, as the comment further down states.
        setTotalMemoryMb(4096);
        // Lanes are created in order, so mainLane is at index 0 and lane1 at index 1.
        c mainLane = editor.r().p();
        c lane1 = editor.r().p();
        HVEImageAsset asset = new HVEImageAsset();
        asset.n = 1000;
        // With 1000 and 3000 set, the range 3000–4000 shares only the asset's end point and 0–1000
        // only its start.
        asset.o = 3000;
        lane1.r.add(asset);
        mainLane.r.add(new HVEImageAsset());

        // Lane 0 is never offered; a range that only touches the asset's edge fits beside it.
        assertSame(lane1, EditorUtils.findInsertableLane(editor, 3000, 4000));
        assertSame(lane1, EditorUtils.findInsertableLane(editor, 0, 1000));
        // An overlap makes a new lane while there are fewer than 4 (4096 MB or less).
        c lane2 = EditorUtils.findInsertableLane(editor, 2000, 2500);
        assertEquals(3, editor.r().A().size());
        assertSame(lane2, editor.r().A().get(2));
        lane2.r.add(asset);
        // With the same asset on lanes 1, 2 and the newly added 3, every lane overlaps and the
        // count reaches the cap of 4, so the next call gives null.
        EditorUtils.findInsertableLane(editor, 2000, 2500).r.add(asset);
        assertEquals(4, editor.r().A().size());
        assertNull(EditorUtils.findInsertableLane(editor, 2000, 2500));

        // More memory raises the cap to 7.
        setTotalMemoryMb(6144);
        // 6144 MB is stored as 6144 << 20 bytes and read back in megabytes.
        assertEquals(6144L, EditorUtils.getTotalMemoryMb());
        // The fifth lane is appended at index 4, within the new cap of 7.
        c lane4 = EditorUtils.findInsertableLane(editor, 2000, 2500);
        assertSame(editor.r().A().get(4), lane4);
    }

    @Test
    public void keyFramesInterpolate() {
        PropertyKeyFrame start = new PropertyKeyFrame(0);
        start.putInt("strenth", 0);
        start.putFloat(0.2f, "CENTERX");
        PropertyKeyFrame end = new PropertyKeyFrame(1000);
        end.putInt("strenth", 10);
        end.putFloat(0.6f, "CENTERX");
        PropertyKeyFrame out = new PropertyKeyFrame(-1);
        // Ints truncate: 2500 / 1000 is 2.
        EditorUtils.interpolateIntValue(250, start, end, "strenth", out);
        assertEquals(2, out.getInt("strenth"));
        // 0.2 + (0.6 - 0.2) × 250 / 1000 = 0.3.
        EditorUtils.interpolateFloatValue(250, start, end, "CENTERX", out);
        assertEquals(0.3f, out.getFloat("CENTERX"), 1e-6f);
        // A neighbour lacking the key counts as absent: the other's value is held.
        end.floatValues.remove("CENTERX");
        // Interpolating at 900 would have given 0.56; instead start's 0.2 is kept.
        EditorUtils.interpolateFloatValue(900, start, end, "CENTERX", out);
        assertEquals(0.2f, out.getFloat("CENTERX"), 1e-6f);

        VideoKeyFrame first = new VideoKeyFrame(0, editorRef);
        first.transform.setPositionRatio(0.0f, 0.5f);
        first.transform.setSize(100, 50);
        first.transform.rotation = 0;
        first.alpha = 1.0f;
        VideoKeyFrame second = new VideoKeyFrame(2000, editorRef);
        second.transform.setPositionRatio(1.0f, 0.5f);
        second.transform.rotation = 90;
        second.alpha = 0.0f;
        VideoKeyFrame target = new VideoKeyFrame(500, editorRef);
        target.transform.setSize(10, 10);
        // 500 of 2000 ms is a quarter: x runs 0 to 1 giving 0.25, y stays 0.5, rotation 0 to 90
        // gives 22.5, and alpha 1 to 0 gives 0.75.
        EditorUtils.interpolateAssetData(500, first, second, target);
        assertEquals(0.25f, target.transform.positionRatio.xRatio, 1e-6f);
        assertEquals(0.5f, target.transform.positionRatio.yRatio, 1e-6f);
        assertEquals(22.5f, target.transform.rotation, 1e-6f);
        assertEquals(0.75f, target.alpha, 1e-6f);
        // A part only one neighbour has keeps the target's value.
        assertEquals(10f, target.transform.size.width, 0f);
    }

    @Test
    public void fileJsonAndGeometryHelpers() throws Exception {
        // A folder tree is copied file by file, sized, and deleted children first.
        File source = folder.newFolder("src");
        new File(source, "sub").mkdirs();
        Files.write(new File(source, "a.txt").toPath(), new byte[3]);
        Files.write(new File(source, "sub/b.txt").toPath(), new byte[5]);
        File copy = new File(folder.getRoot(), "copy");
        EditorUtils.copyFolder(source.getPath(), copy.getPath());
        // 3 + 5 bytes from both levels give 8, so the subfolder was copied too.
        assertEquals(8L, EditorUtils.getFolderSize(copy));
        assertEquals(5L, new File(copy, "sub/b.txt").length());
        EditorUtils.deleteRecursively(copy);
        assertFalse(copy.exists());

        JSONObject json = new JSONObject("{\"name\":\"glow\",\"inner\":{\"a\":1},\"list\":[1]}");
        assertEquals("glow", EditorUtils.getJsonString("name", json));
        // A missing key gives an empty string rather than an exception.
        assertEquals("", EditorUtils.getJsonString("missing", json));
        assertEquals(1, EditorUtils.getJsonObjectField(json, "inner").getInt("a"));
        // "list" holds an array, so asking for it as an object gives null.
        assertNull(EditorUtils.getJsonObjectField(json, "list"));
        assertEquals("https://host/a/b", EditorUtils.normalizeUrl(" host//a///b "));
        // An unknown charset name falls back to UTF-8.
        assertEquals("UTF-8", EditorUtils.checkCharset("no such charset"));
        // The network kit's exceptions map to their own codes before the generic mapping.
        assertEquals(10000202, EditorUtils.getErrorCode(new qb_2("shut down")));
        assertEquals(10000101, EditorUtils.getErrorCode(new NetworkTimeoutException("slow")));
        assertEquals(10000100, EditorUtils.getErrorCode(new NetworkCanceledException("cancelled")));

        // Frames at 30 fps: 100000 us snaps to frame 3 and moves one on.
        assertEquals(133333L, EditorUtils.quantizeTime(100000L, 30));
        // A negative time comes back unchanged.
        assertEquals(-5L, EditorUtils.quantizeTime(-5L, 30));

        // The diagonals of the 2 by 2 square cross at (1, 1).
        float[] crossing = EditorUtils.lineIntersection(new float[]{0, 0, 2, 2}, new float[]{0, 2, 2, 0});
        assertEquals(1f, crossing[0], 1e-6f);
        assertEquals(1f, crossing[1], 1e-6f);
        // Both lines have slope 1 and never meet, so the result is an empty array.
        assertEquals(0, EditorUtils.lineIntersection(new float[]{0, 0, 1, 1}, new float[]{0, 1, 1, 2}).length);
        // Point (1, 1) is nearest to (1, 0) on the segment; the result (0, -1) is the step from
        // the point to it.
        float[] offset = EditorUtils.nearestPointOnSegment(new float[]{1, 1}, new float[]{0, 0, 2, 0});
        assertEquals(0f, offset[0], 1e-6f);
        assertEquals(-1f, offset[1], 1e-6f);

        // A crop of the right half of a 100x50 layer, rotated a quarter turn, centres 25 below it.
        Placement placement = new Placement();
        placement.size = new Vector2(100, 50);
        placement.position = new Vector2(10, 10);
        placement.rotation = (float) (Math.PI / 2);
        FloatRect rect = new FloatRect();
        rect.left = 0.5f;
        rect.right = 1f;
        rect.top = 0f;
        rect.bottom = 1f;
        // The right half is 50 wide by the full 50 high; its centre lies 25 along the layer's x
        // axis, which the quarter turn maps to +y, giving (10, 35).
        Placement crop = EditorUtils.computeTransform(placement, rect);
        assertEquals(50f, crop.size.x, 1e-4f);
        assertEquals(50f, crop.size.y, 1e-4f);
        assertEquals(10f, crop.position.x, 1e-4f);
        assertEquals(35f, crop.position.y, 1e-4f);
    }

    private static void setTotalMemoryMb(long mb) {
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Shifting by 20 multiplies by 1048576 to turn megabytes into bytes; in a long, 6144 MB is
        // about 6.4 billion with no overflow.
        memoryInfo.totalMem = mb << 20;
        // The shadowed ActivityManager now reports this total, which getTotalMemoryMb reads.
        shadowOf(activityManager).setMemoryInfo(memoryInfo);
    }
}
