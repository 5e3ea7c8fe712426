package video.reverse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import app.progress.ReverseProgressCallback;
import app.render3.ExternalTextureSurface;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel$c;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReverseVideoTaskTest.SurfaceCodec.class)
public class ReverseVideoTaskTest {

    /**
     * The test platform's codec gives an encoder no input surface and no end of stream from one;
     * a device's codec does both.
     */
    @Implements(MediaCodec.class)
    public static class SurfaceCodec extends ShadowMediaCodec {
        @RealObject
        MediaCodec codec;

        @Implementation
        protected Surface createInputSurface() {
            return new Surface(new SurfaceTexture(0));
        }

        @Implementation
        protected void signalEndOfInputStream() {
            codec.queueInputBuffer(codec.dequeueInputBuffer(0), 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    @Test
    public void clipIsReversedIntoNewFileWithProgress() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(clip, "rw")) {
            raf.setLength(4096);
        }
        String path = clip.getCanonicalPath();
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException());
        // an HEVC clip of 100x50, three video samples, and an audio track of three 4-byte samples
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 100, 50);
        video.setLong("durationUs", 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), video, new byte[48]);
        MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        audio.setLong("durationUs", 1_000_000L);
        audio.setInteger("max-input-size", 4);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), audio,
                new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC,
                new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_HEVC,
                new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        // the HEVC encoder takes nothing under 128x96
        MediaFormat sizes = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 128, 96);
        sizes.setInteger("max-width", 1920);
        sizes.setInteger("max-height", 1088);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hevc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(sizes).setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());

        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reversed.mp4");
        EditPreviewViewModel model = new EditPreviewViewModel();
        ReverseVideoTask task = new ReverseVideoTask(path, out.getCanonicalPath());
        task.callback = new ReverseProgressCallback(null, new EditPreviewViewModel$c(model), out.getCanonicalPath(),
                0, false, 0L, 0L, path);

        // the decoder's frames reach the reverser's texture as a device's surface would tell them
        AtomicBoolean running = new AtomicBoolean(true);
        Thread frames = new Thread(() -> {
            while (running.get()) {
                VideoReverser reverser = task.reverser;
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
        task.reverseSync();
        running.set(false);
        frames.join();

        // the source's codec is kept, and 100x50 is raised to the encoder's minimum keeping 2:1
        assertEquals(MediaFormat.MIMETYPE_VIDEO_HEVC, task.encoder.mime);
        assertEquals(192, task.width);
        assertEquals(96, task.height);
        task.doneLatch.await();
        // the audio samples went into the new file last first
        long deadline = System.currentTimeMillis() + 10_000L;
        while (task.encoder.codec != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertArrayEquals(new byte[]{9, 10, 11, 12, 5, 6, 7, 8, 1, 2, 3, 4}, Files.readAllBytes(out.toPath()));
        assertTrue(!task.failed);
        // progress: the percent of the clip written, and the reverse shown as running
        ShadowLooper.idleMainLooper();
        assertEquals(100, model.T);
        assertEquals(Integer.valueOf(2), model.z.getValue());
    }
}
