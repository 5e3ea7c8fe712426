/*
 * Decides from a decoder's MediaFormat whether its PCM output needs resampling, and reports the
 * sample rate and channel count that consumers will receive. A converter is built only for 16-bit,
 * 8-bit or float PCM with all three keys present. When one exists, the reported rate and channels
 * describe the converter's output instead of the source.
 */
package app.media2;

import android.media.AudioFormat;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.videoeditor.sdk.engine.audio.o_2;

public final class AudioFormatAdapter {
    public final HmcAudioFrameConverter converter;
    public final int sampleRate;
    public final int channelCount;

    public AudioFormatAdapter(@NonNull MediaFormat format) {
        HmcAudioFrameConverter frameConverter = null;
        if (format.containsKey(MediaFormat.KEY_PCM_ENCODING) && format.containsKey(MediaFormat.KEY_SAMPLE_RATE)
                && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            int encoding = format.getInteger(MediaFormat.KEY_PCM_ENCODING);
            o_2 inFormat = null;
            switch (encoding) {
                case AudioFormat.ENCODING_PCM_16BIT:
                    inFormat = o_2.HMC_SAMPLE_FMT_S16;
                    break;
                case AudioFormat.ENCODING_PCM_8BIT:
                    inFormat = o_2.HMC_SAMPLE_FMT_U8;
                    break;
                case AudioFormat.ENCODING_PCM_FLOAT:
                    inFormat = o_2.HMC_SAMPLE_FMT_FLT;
                    break;
                default:
                    // Other encodings leave inFormat null, so no converter is built whatever the
                    // rate.
                    frameConverter = null;
                    break;
            }
            if (inFormat != null) {
                int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                // Only rates above 48 kHz are converted, to 44.1 kHz stereo 16-bit
                if (sampleRate > 48000) {
                    frameConverter = HmcAudioFrameConverter.a(inFormat,
                            sampleRate,
                            format.getInteger(MediaFormat.KEY_CHANNEL_COUNT),
                            o_2.HMC_SAMPLE_FMT_S16);
                }
            }
        }
        converter = frameConverter;
        // Example: float stereo at 96000 Hz gets a converter and reports 44100 Hz, 2 channels;
        // 16-bit at 48000 Hz gets none and reports 48000 Hz with its own channel count.
        if (converter == null) {
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        } else {
            sampleRate = 44100;
            channelCount = 2;
        }
    }
}
