/*
 * Checks how AudioFormatAdapter settles on its output for a raw PCM MediaFormat: whether it builds
 * a converter, and which sample rate and channel count it then reports. Two inputs are traced. A
 * float 96000 Hz mono input gets a converter and reports 44100 Hz stereo. A 16-bit 48000 Hz mono
 * input keeps its values and has no converter.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.AudioFormat;
import android.media.MediaFormat;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFormatAdapterTest {

    /**
     * Builds a raw audio format and stores the sample encoding under "pcm-encoding", which
     * createAudioFormat does not set by itself.
     */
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

        AudioFormatAdapter passthrough = new AudioFormatAdapter(pcm(AudioFormat.ENCODING_PCM_16BIT, 48000, 1));
        assertNull(passthrough.converter);
        assertEquals(48000, passthrough.sampleRate);
        assertEquals(1, passthrough.channelCount);
    }
}
