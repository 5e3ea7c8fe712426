package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.AudioFormat;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFormatAdapterTest {

    private static MediaFormat pcm(int encoding, int rate, int channels) {
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", rate, channels);
        format.setInteger("pcm-encoding", encoding);
        return format;
    }

    @Test
    public void highRatesAreConvertedTo44100Stereo() {
        AudioFormatAdapter adapter = new AudioFormatAdapter(pcm(AudioFormat.ENCODING_PCM_FLOAT, 96000, 1));
        assertNotNull(adapter.converter);
        assertEquals(44100, adapter.sampleRate);
        assertEquals(2, adapter.channelCount);
        // 960 mono float samples (10 ms at 96 kHz) become 441 stereo 16-bit frames
        ByteBuffer in = ByteBuffer.allocate(960 * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 960; i++) {
            in.putFloat(0.5f);
        }
        byte[] out = adapter.converter.c(in.array());
        assertEquals(441 * 4, out.length);
        ByteBuffer result = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(16384, result.getShort(0));
        assertEquals(16384, result.getShort(2));

        AudioFormatAdapter passthrough = new AudioFormatAdapter(pcm(AudioFormat.ENCODING_PCM_16BIT, 48000, 1));
        assertNull(passthrough.converter);
        assertEquals(48000, passthrough.sampleRate);
        assertEquals(1, passthrough.channelCount);
    }
}
