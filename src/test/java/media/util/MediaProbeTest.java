/*
 * Feeds MediaProbe.probeMedia a 1 MiB file whose audio and video tracks are registered with
 * ShadowMediaExtractor, plus a pass-through audio decoder. It then checks the MediaInfo fields
 * that probeMedia fills, and that paths it cannot probe yield null.
 */
package media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.MediaFormat;

import java.io.File;
import java.io.RandomAccessFile;

import media.model.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaProbeTest {

    @Test
    public void probeFillsAudioAndVideoInfo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // The file only needs a size: the tracks come from the shadow extractor, and the 1 MiB
            // length is what the expected bitrate follows from.
            raf.setLength(1024 * 1024);
        }
        String path = file.getPath();
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        video.setLong("durationUs", 4_000_000L);
        video.setInteger("rotation-degrees", 90);
        video.setInteger("frame-rate", 30);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), audio, new byte[16]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), video, new byte[16]);
        // A pass-through decoder for the audio MIME type, with 64-byte input and output buffers,
        // is registered alongside the tracks.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));

        MediaInfo info = MediaProbe.probeMedia(path);
        assertNotNull(info);
        assertEquals("audio/mp4a-latm", info.audioMime);
        assertEquals(48000, info.sampleRate);
        assertEquals(2, info.channelCount);
        assertEquals(2, info.pcmEncoding);
        assertEquals("video/avc", info.videoMime);
        assertEquals(1280, info.width);
        assertEquals(720, info.height);
        // durationUs of 4,000,000 becomes 4000 ms.
        assertEquals(4000L, info.durationMs);
        assertEquals(90, info.rotation);
        assertEquals(30, info.frameRate);
        // 1024 KB * 8 over 4 s
        assertEquals(2048L, info.bitrate);

        // Neither this path, which has no registered tracks, nor an empty path produces info.
        assertNull(MediaProbe.probeMedia("/movies/broadcast.M2TS"));
        assertNull(MediaProbe.probeMedia(""));
    }
}
