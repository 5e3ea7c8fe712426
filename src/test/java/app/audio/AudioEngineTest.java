/*
 * Feeds one second of synthetic stereo PCM to AudioEngine through Robolectric's shadow extractor
 * and a pass-through shadow decoder. It checks the engine's fixed chunk size, volume, fade and
 * speed, and that AudioPlayer writes each package to an AudioTrack. The first readFrame uses
 * default settings and the second follows a change to volume, fade and speed. Both packages are
 * then played while a shadow listener records each write, and finally the engine is read again
 * after release.
 */
package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioEngineTest {
    /**
     * Only a key for the shadow data source; nothing at this path is read from disk.
     */
    private static final String PATH = "/sdcard/music.m4a";

    /**
     * Reads the 16-bit little-endian sample at index: the low byte is masked to unsigned and the
     * high byte keeps its sign. Bytes 0x40 then 0x1F give 0x1F40, which is 8000.
     */
    private static short sampleAt(byte[] pcm, int index) {
        return (short) ((pcm[index * 2] & 0xFF) | (pcm[index * 2 + 1] << 8));
    }

    @Test
    public void decodedPcmComesInFixedChunksWithVolumeFadeAndSpeedAndIsPlayed() throws Exception {
        // one second of 44.1 kHz stereo 16-bit PCM at amplitude 8000; the decoder passes it through
        byte[] pcm = new byte[44100 * 4];
        // Each sample's low byte is 8000's low byte and its high byte is 8000 >> 8 = 31, so every
        // sample of both channels reads back as 8000.
        for (int i = 0; i < pcm.length; i += 2) {
            pcm[i] = (byte) 8000;
            pcm[i + 1] = (byte) (8000 >> 8);
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        format.setLong("durationUs", 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(PATH), format, pcm);
        // 4096-byte codec buffers; the lambda copies each input buffer to output unchanged, so the
        // decoded PCM equals the track data.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));

        AudioEngine engine = new AudioEngine(PATH);
        assertTrue(engine.prepare());
        assertEquals(44100, engine.sampleRate);
        assertEquals(2, engine.channelCount);
        AudioPackage first = engine.readFrame(0, 40);
        AudioFrame chunk = first.frames.get(0);
        // 40 ms at 44.1 kHz stereo 16-bit is 7056 bytes
        assertEquals(7056, chunk.bytes.length);
        assertEquals(44100, chunk.sampleRate);
        assertEquals(2, chunk.channelCount);
        assertEquals(8000, sampleAt(chunk.bytes, 0));

        engine.volume = 0.5f;
        engine.fadeInMs = 1000;
        engine.fadeEndMs = 1000;
        engine.setSpeed(2f);
        AudioPackage second = engine.readFrame(40, 40);
        byte[] played = second.frames.get(0).bytes;
        // volume 0.5 and 40 ms into a 1 s fade-in (gain 0.04): 8000 * 0.5 * 0.04 = 160
        assertEquals(160, sampleAt(played, 0));
        // double speed keeps about half the samples
        assertEquals(882 * 4, played.length);

        // The listener runs on the player's thread, so the list and the stream are both updated
        // under the written lock, and the assertion takes the same lock.
        List<Integer> writes = Collections.synchronizedList(new ArrayList<>());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (AudioTrack track, byte[] data, AudioFormat f) -> {
            synchronized (written) {
                writes.add(data.length);
                written.write(data, 0, data.length);
            }
        };
        ShadowAudioTrack.addAudioDataListener(listener);
        AudioPlayer player = new AudioPlayer(engine.sampleRate, engine.channelCount);
        try {
            player.playPcmData(first);
            player.playPcmData(second);
            long deadline = System.currentTimeMillis() + 5000;
            // Polls for up to 5 s until both packages' bytes have arrived: 7056 from the first
            // plus the sped-up second.
            while (written.size() < 7056 + played.length && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            synchronized (written) {
                // Expects exactly one write per package, in the order they were played.
                assertEquals(List.of(7056, played.length), writes);
            }
        } finally {
            player.release();
            ShadowAudioTrack.removeAudioDataListener(listener);
            engine.release();
        }
        // Once the engine is released, readFrame returns null.
        assertNull(engine.readFrame(80, 40));
    }
}
