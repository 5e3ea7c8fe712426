/*
 * Runs the editor's reverse of a clip end to end under Robolectric and checks the file it writes.
 * Three shadows fill gaps in the test platform: SurfaceCodec gives an encoder an input surface and
 * an end of stream, TimedExtractor gives each 4-byte sample a 250 ms time and seeks by it, and
 * PresentedFrames records the time of each frame drawn. The first test builds a clip of 1 s of
 * HEVC video and 2 s of audio, signals frame-available from a helper thread, and polls the preview
 * model until it reports done or failed. The second gives an audio-only clip and expects failure
 * with the clip left as it was.
 */
package video.reverse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import analytics.AppContextHolder;
import app.render3.ExternalTextureSurface;
import app.util3.FileUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.lane.c;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel$c;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReverseVideoTaskTest.SurfaceCodec.class, ReverseVideoTaskTest.TimedExtractor.class,
        ReverseVideoTaskTest.PresentedFrames.class})
public class ReverseVideoTaskTest {

    /**
     * The test platform's codec gives an encoder no input surface and no end of stream from one;
     * a device's codec does both.
     */
    @Implements(MediaCodec.class)
    public static class SurfaceCodec extends ShadowMediaCodec {
        /**
         * The shadowed codec, so the end of stream goes through its real buffer calls.
         */
        @RealObject
        MediaCodec codec;

        @Implementation
        protected Surface createInputSurface() {
            return new Surface(new SurfaceTexture(0));
        }

        @Implementation
        protected void signalEndOfInputStream() {
            // Ends input as a decoder's input would end: a buffer taken without waiting is queued
            // empty with the end-of-stream flag.
            codec.queueInputBuffer(codec.dequeueInputBuffer(0), 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    /**
     * The test platform's extractor reads every sample at time 0: here each sample of the test clip
     * is 4 bytes, 250 ms and a key frame, and a seek lands on the sample at or before its time.
     */
    @Implements(MediaExtractor.class)
    public static class TimedExtractor extends ShadowMediaExtractor {
        private int track() {
            // Reads ShadowMediaExtractor's private fields by reflection; the checks below treat a
            // negative index as no track selected.
            return ReflectionHelpers.<Integer>getField(this, "selectedTrackIndex");
        }

        private long durationUs() {
            return getTrackFormat(track()).getLong("durationUs");
        }

        private int[] positions() {
            // Bytes read so far on each track.
            return ReflectionHelpers.getField(this, "trackSampleReadPositions");
        }

        @Implementation
        protected long getSampleTime() {
            if (track() < 0) {
                return -1L;
            }
            // Time follows from the read offset: 8 bytes in is sample 2, at 500,000 µs.
            long time = positions()[track()] / 4 * 250_000L;
            // At or past the duration there is no sample: on the 1 s video, offset 16 gives
            // 1,000,000 and so -1.
            return time < durationUs() ? time : -1L;
        }

        @Implementation
        protected int getSampleFlags() {
            return MediaExtractor.SAMPLE_FLAG_SYNC;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            if (track() >= 0) {
                // Clamps to the last sample's start and rounds down to a sample: on the video,
                // 600,000 lands on offset 8 (500,000) and 900,000 on offset 12 (750,000).
                long time = Math.max(0L, Math.min(timeUs, durationUs() - 250_000L));
                positions()[track()] = (int) (time / 250_000L) * 4;
            }
        }
    }

    /** Keeps the presentation time of each frame drawn on the encoder's surface. */
    @Implements(EGLExt.class)
    public static class PresentedFrames {
        /**
         * Times are in nanoseconds, in the order frames were presented; static because the
         * shadowed method is static.
         */
        static final List<Long> times = new ArrayList<>();

        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long timeNs) {
            times.add(timeNs);
            return true;
        }
    }

    @Test
    public void clipIsReversedIntoNewFileWithProgress() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(clip, "rw")) {
            // A 4096-byte file on disk, so code that opens or keys this path finds it; its tracks
            // come from the extractor shadow.
            raf.setLength(4096);
        }
        String path = clip.getCanonicalPath();
        // Any metadata read of this clip throws.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException());
        // an HEVC clip of 100x50: 1 s of video and 2 s of audio, samples of 4 bytes and 250 ms each
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 100, 50);
        video.setLong("durationUs", 1_000_000L);
        // 16 bytes make 4 video samples, at 0 to 750 ms.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), video, new byte[16]);
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        audio.setLong("durationUs", 2_000_000L);
        audio.setInteger("max-input-size", 4);
        byte[] samples = new byte[32];
        for (int i = 0; i < samples.length; i++) {
            // Each sample's 4 bytes hold its index, 0 to 7, so the output shows the order in which
            // samples were written.
            samples[i] = (byte) (i / 4);
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), audio, samples);
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC,
                new ShadowMediaCodec.CodecConfig(4, 4, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_HEVC,
                new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        // the HEVC encoder takes nothing under 128x96
        MediaFormat sizes = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 128, 96);
        sizes.setInteger("max-width", 1920);
        sizes.setInteger("max-height", 1088);
        // Lists a surface-input encoder with these size limits, against which the output size is
        // checked.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hevc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(sizes).setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());

        // the clip on the editor's main lane, reversed as the preview's reverse asks
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        HuaweiVideoEditor editor = new HuaweiVideoEditor();
        c lane = editor.k.p();
        lane.F(100, path, 0L, 1000L, 50);
        // The cache's videoeditor/reverse folder plus the clip's file key and .mp4. A 192x96 HEVC
        // track is registered for this path, so the editor finds video when it reads the new file.
        String reversePath = AppContextHolder.appContext.getCacheDir().getCanonicalPath() + File.separator
                + "videoeditor" + File.separator + "reverse" + File.separator
                + FileUtils.getFileKey(clip, true) + ".mp4";
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(reversePath),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 192, 96), new byte[4]);
        EditPreviewViewModel model = new EditPreviewViewModel();

        // the decoder's frames reach the reverser's texture as a device's surface would tell them
        AtomicBoolean running = new AtomicBoolean(true);
        // Does the platform's job of telling the surface a frame is ready: whenever the reverser's
        // surface has none pending, it signals one, holding frameLock so the check and the call
        // happen as one step.
        Thread frames = new Thread(() -> {
            while (running.get()) {
                // Each step may be null until the reverse has created its task, reverser and
                // surface.
                ReverseVideoTask task = lane.C;
                VideoReverser reverser = task != null ? task.reverser : null;
                ExternalTextureSurface surface = reverser != null ? reverser.surface : null;
                if (surface != null) {
                    synchronized (surface.frameLock) {
                        if (!surface.frameAvailable) {
                            surface.onFrameAvailable(surface.surfaceTexture);
                        }
                    }
                }
                Thread.yield();
            }
        });
        frames.start();
        // The model goes in wrapped in EditPreviewViewModel$c; the assertions later read its
        // progress and result.
        lane.v(0, new EditPreviewViewModel$c(model));
        long deadline = System.currentTimeMillis() + 20_000L;
        // 1 reversed, 4 failed
        while (!Integer.valueOf(1).equals(model.z.getValue()) && !Integer.valueOf(4).equals(model.z.getValue())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Runs anything queued on the main looper between checks.
            ShadowLooper.idleMainLooper();
        }
        running.set(false);
        // The helper is stopped and joined before the task is read, so it no longer calls into the
        // surface.
        frames.join();
        ReverseVideoTask task = lane.C;

        // the source's codec is kept, and 100x50 is raised to the encoder's minimum keeping 2:1
        assertEquals(MediaFormat.MIMETYPE_VIDEO_HEVC, task.encoder.mime);
        // The height floor decides: scaling 50 up to 96 gives width 192, which also clears 128.
        assertEquals(192, task.width);
        assertEquals(96, task.height);
        // the video frames were drawn last first, each at its time mirrored in the clip
        assertEquals(Arrays.asList(250_000_000L, 500_000_000L, 750_000_000L, 1_000_000_000L), PresentedFrames.times);
        // the audio samples went into the new file last first (the video encoder's surface gives
        // the test platform's codec nothing to write)
        assertArrayEquals(new byte[]{7, 7, 7, 7, 6, 6, 6, 6, 5, 5, 5, 5, 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 1, 1, 1, 1, 0, 0, 0, 0},
                Files.readAllBytes(new File(reversePath).toPath()));
        assertFalse(task.failed);
        // progress: all of the clip written; then the clip plays its reversed file
        assertEquals(100, model.T);
        assertEquals(Integer.valueOf(1), model.z.getValue());
        // The clip at index 0 now points at the reversed file, with G0 set and I0 holding the
        // source path.
        assertEquals(reversePath, lane.r.get(0).u);
        com.huawei.hms.videoeditor.sdk.asset.c reversed = (com.huawei.hms.videoeditor.sdk.asset.c) lane.r.get(0);
        assertTrue(reversed.G0);
        assertEquals(path, reversed.I0);
    }

    @Test
    public void clipWithoutVideoFailsAndStays() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(clip, "rw")) {
            raf.setLength(4096);
        }
        String path = clip.getCanonicalPath();
        // Here the retriever reports a 1000 ms duration instead of throwing.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        audio.setLong("durationUs", 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), audio, new byte[16]);
        // An encoder is listed, but the clip has no video track to decode.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        c lane = new HuaweiVideoEditor().k.p();
        lane.F(100, path, 0L, 1000L, 50);
        EditPreviewViewModel model = new EditPreviewViewModel();

        // the reverse stops before its workers start: the preview is told it failed
        lane.v(0, new EditPreviewViewModel$c(model));
        long deadline = System.currentTimeMillis() + 20_000L;
        // Waits for any result; 4 is the failure expected.
        while (model.z.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Integer.valueOf(4), model.z.getValue());
        // The clip keeps its source path.
        assertEquals(path, lane.r.get(0).u);
    }
}
