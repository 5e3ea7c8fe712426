package com.huawei.hms.videoeditor.sdk.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import analytics.AppContextHolder;
import app.util3.FileUtils;
import draft.LaneData;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel$c;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoLaneTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final HuaweiVideoEditor editor = new HuaweiVideoEditor();
    private final HVETimeLine timeLine = editor.k;

    private String video(String name) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getPath();
    }

    private static List<Long> spans(c lane) {
        List<Long> spans = new ArrayList<>();
        for (HVEAsset asset : lane.r) {
            spans.add(asset.n);
            spans.add(asset.o);
        }
        return spans;
    }

    @Test
    public void editsTheMainLaneAndKeepsItInDraftsAndReverses() throws Exception {
        c lane = timeLine.p();
        String walk = video("walk.mp4");
        String run = video("run.mp4");

        // Append two videos, insert a picture at the front, take it out again.
        com.huawei.hms.videoeditor.sdk.asset.c first = lane.F(1920, walk, 0L, 6000L, 1080);
        assertNotNull(lane.F(1920, run, 6000L, 4000L, 1080));
        assertEquals(List.of(0L, 6000L, 6000L, 10000L), spans(lane));
        assertEquals(10000L, lane.o);
        HVEImageAsset picture = new HVEImageAsset(lane.B, video("cover.png"), 2000L, 1080, 1920);
        assertTrue(lane.f(picture, 0L, 2000L));
        assertEquals(List.of(0L, 2000L, 2000L, 8000L, 8000L, 12000L), spans(lane));
        assertTrue(lane.c(0));
        assertEquals(List.of(0L, 6000L, 6000L, 10000L), spans(lane));
        assertFalse(lane.c(5));

        // Double speed halves the first video and pulls the second in; zero speed is refused.
        assertTrue(lane.I(2.0F, 0));
        assertFalse(lane.I(0.0F, 0));
        assertEquals(List.of(0L, 3000L, 3000L, 7000L), spans(lane));

        // Split the fast video in two halves of the same source, each at double speed.
        assertTrue(lane.q(0, 1500L));
        assertEquals(List.of(0L, 1500L, 1500L, 3000L, 3000L, 7000L), spans(lane));
        HVEAsset second = lane.r.get(1);
        assertEquals(0L, first.p);
        assertEquals(3000L, first.q);
        assertEquals(3000L, second.p);
        assertEquals(0L, second.q);
        assertEquals(2.0F, second.C(), 0.0F);

        // Trim the last video's tail, then its head: the main lane keeps each start.
        assertTrue(lane.d(2, 1000L, HVELane.HVETrimType.TRIM_OUT));
        assertTrue(lane.d(2, 500L, HVELane.HVETrimType.TRIM_IN));
        HVEAsset last = lane.r.get(2);
        assertEquals(3000L, last.n);
        assertEquals(5500L, last.o);
        assertEquals(500L, last.p);
        assertEquals(1000L, last.q);

        // A curve speed sets the length from the curve: from 1x to 3x averages 2x.
        List<values.Scale> curve = List.of(new values.Scale(0.0F, 1.0F), new values.Scale(1.0F, 3.0F));
        assertTrue(lane.C(2, "ramp", curve));
        assertEquals(3000L + 1250L, last.o);
        assertTrue(lane.I(1.0F, 2));
        assertEquals(5500L, last.o);

        // A transition is capped at half the shorter asset and overlaps them.
        HVEEffect transition = lane.u(new HVEEffect.a_2("transition", "t1", ""), 0, 2000L);
        assertNotNull(transition);
        assertEquals(750L, transition.y());
        assertEquals(750L, transition.f());
        assertEquals(1500L, transition.k());
        assertEquals(List.of(0L, 1500L, 750L, 2250L, 2250L, 4750L), spans(lane));
        assertSame(transition, lane.M(0));

        // The canvas goes to every asset of the main lane.
        HVECanvas canvas = new HVECanvas();
        lane.V(canvas);
        for (HVEAsset asset : lane.r) {
            assertSame(canvas, ((com.huawei.hms.videoeditor.sdk.asset.d) asset).P);
        }
        assertFalse(editor.b);

        // The draft brings back the assets, their trims and speed, and the transition.
        LaneData draft = lane.h();
        c reloaded = timeLine.p();
        reloaded.s(draft);
        assertEquals(spans(lane), spans(reloaded));
        assertEquals(3000L, reloaded.r.get(1).p);
        assertEquals(2.0F, reloaded.r.get(0).C(), 0.0F);
        assertEquals(1, reloaded.w.size());
        HVEEffect restored = reloaded.w.get(0);
        assertEquals(0, restored.B());
        assertEquals(1, restored.E());
        assertEquals(750L, restored.f());

        // Removing the transition gives the overlap back.
        assertTrue(lane.K(0));
        assertEquals(List.of(0L, 1500L, 1500L, 3000L, 3000L, 5500L), spans(lane));

        // Reverse: a reversed file cached under reverse/<digest>.mp4 replaces the clip, trims swapped; a second
        // reverse brings the original back.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        String reversePath = AppContextHolder.appContext.getCacheDir().getCanonicalPath() + File.separator + "videoeditor"
                + File.separator + "reverse" + File.separator + FileUtils.getFileKey(new File(run), true) + ".mp4";
        File reversed = new File(reversePath);
        reversed.getParentFile().mkdirs();
        Files.write(reversed.toPath(), new byte[] {4, 5, 6});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(reversePath), MediaFormat.createVideoFormat("video/avc", 1920, 1080),
                new byte[16]);
        EditPreviewViewModel model = new EditPreviewViewModel();
        lane.v(2, new EditPreviewViewModel$c(model));
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), model.z.getValue());
        com.huawei.hms.videoeditor.sdk.asset.c reversedClip = (com.huawei.hms.videoeditor.sdk.asset.c) lane.r.get(2);
        assertEquals(reversePath, reversedClip.u);
        assertTrue(reversedClip.G0);
        assertEquals(run, reversedClip.I0);
        assertEquals(1000L, reversedClip.p);
        assertEquals(500L, reversedClip.q);
        assertEquals(3000L, reversedClip.n);
        assertEquals(5500L, reversedClip.o);

        lane.v(2, new EditPreviewViewModel$c(model));
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(3), model.z.getValue());
        assertEquals(run, lane.r.get(2).u);
        assertEquals(500L, lane.r.get(2).p);
    }

    @Test
    public void aTrimRefusedByTheAssetBeforeKeepsTheTransitions() throws Exception {
        timeLine.p();
        c lane = timeLine.p();
        assertNotNull(lane.F(1920, video("x.mp4"), 0L, 3000L, 1080));
        assertNotNull(lane.F(1920, video("y.mp4"), 3000L, 4000L, 1080));
        assertTrue(lane.d(1, 2000L, HVELane.HVETrimType.TRIM_IN));
        assertNotNull(lane.F(1920, video("gap.mp4"), 3500L, 1000L, 1080));
        assertNotNull(lane.u(new HVEEffect.a_2("transition", "t1", ""), 0, 500L));

        assertFalse(lane.d(2, -1000L, HVELane.HVETrimType.TRIM_IN));
        assertEquals(1, lane.w.size());
    }

    @Test
    public void offTheMainLaneAssetsKeepTheirPlaceAndMissingFilesLoadAsPlaceholders() throws Exception {
        timeLine.p();
        c lane = timeLine.p();
        String x = video("x.mp4");
        String y = video("y.mp4");

        // Assets keep their requested start; an overlapping one is refused.
        assertNotNull(lane.F(1920, x, 0L, 3000L, 1080));
        com.huawei.hms.videoeditor.sdk.asset.c late = lane.F(1920, y, 3000L, 4000L, 1080);
        assertNotNull(late);
        assertEquals(null, lane.F(1920, video("z.mp4"), 2000L, 2000L, 1080));

        // A head trim moves the start; lengthening it again may not run into the asset before.
        assertTrue(lane.d(1, 2000L, HVELane.HVETrimType.TRIM_IN));
        assertEquals(5000L, late.n);
        assertEquals(2000L, late.p);
        assertNotNull(lane.F(1920, video("gap.mp4"), 3500L, 1000L, 1080));
        assertFalse(lane.d(2, -1000L, HVELane.HVETrimType.TRIM_IN));
        assertEquals(5000L, late.n);
        assertEquals(2000L, late.p);

        // Slowing the first asset past the next one's start moves it to a free lane, made for it.
        HVEAsset first = lane.r.get(0);
        assertTrue(lane.I(0.5F, 0));
        assertEquals(3, timeLine.A().size());
        c moved = timeLine.A().get(2);
        assertSame(first, moved.r.get(0));
        assertEquals(6000L, first.o);
        assertEquals(0.5F, first.C(), 0.0F);
        assertEquals(2, lane.r.size());
        assertEquals(0, lane.r.get(0).r);

        // A draft entry whose file is gone comes back as the placeholder picture, keeping its span and size and
        // its own draft.
        draft.AssetData gone = new draft.AssetData();
        gone.type = 104;
        gone.path = folder.getRoot().getPath() + "/gone.mp4";
        gone.startTime = 1000L;
        gone.endTime = 4000L;
        gone.width = 720;
        gone.height = 1280;
        LaneData draft = new LaneData();
        draft.startTime = 0L;
        draft.endTime = 4000L;
        draft.assets.add(gone);
        c reloaded = timeLine.p();
        reloaded.s(draft);
        app.ai.callbacks.DefaultImageAsset placeholder = (app.ai.callbacks.DefaultImageAsset) reloaded.r.get(0);
        assertEquals(1000L, placeholder.n);
        assertEquals(4000L, placeholder.o);
        assertEquals(720, placeholder.G);
        assertEquals(gone.path, placeholder.primalDataAsset.path);
    }
}
