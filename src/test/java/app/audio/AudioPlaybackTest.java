package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioTrack;

import app.volume.VolumeFilter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackTest {

    private static byte[] constantPcm(int frames, short value) {
        byte[] pcm = new byte[frames * 4];
        for (int i = 0; i < pcm.length; i += 2) {
            pcm[i] = (byte) value;
            pcm[i + 1] = (byte) (value >> 8);
        }
        return pcm;
    }

    private static short sampleAt(byte[] pcm, int index) {
        return (short) ((pcm[index * 2] & 0xFF) | (pcm[index * 2 + 1] << 8));
    }

    @Test
    public void fadedLouderPcmIsPlayedThroughAudioTrack() throws Exception {
        // 500 ms into a 2 s fade-in: gain 0.25
        AudioPackage pkg = new AudioPackage();
        pkg.frames.add(new AudioFrame(constantPcm(3553, (short) 10000), 16, 44100, 2, 500_000L));
        AudioPackage faded = new FadeEffect(2000, 0, 0, 10000).processFade(pkg);
        assertEquals(2500, sampleAt(faded.frames.get(0).bytes, 0));
        AudioPackage louder = new VolumeFilter().apply(faded, 20f);
        // clamped to the 16-bit range
        assertEquals(32767, sampleAt(louder.frames.get(0).bytes, 5));
        byte[] played = louder.frames.get(0).bytes;

        List<Integer> writes = Collections.synchronizedList(new ArrayList<>());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (AudioTrack track, byte[] data, AudioFormat format) -> {
            synchronized (written) {
                writes.add(data.length);
                written.write(data, 0, data.length);
            }
        };
        ShadowAudioTrack.addAudioDataListener(listener);
        AudioPlayer player = new AudioPlayer(44100, 2);
        try {
            player.playPcmData(louder);
            long deadline = System.currentTimeMillis() + 5000;
            while (written.size() < played.length && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            synchronized (written) {
                assertArrayEquals(played, written.toByteArray());
                // a frame larger than 7056 bytes is written in 7056-byte chunks
                assertEquals(List.of(7056, 7056, played.length - 2 * 7056), writes);
            }
        } finally {
            player.release();
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
        assertTrue(player.stopped);
    }
}
