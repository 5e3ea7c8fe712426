package text;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Base of the decoders that turn one whole sample into a Subtitle.
 */
public abstract class SimpleSubtitleDecoder {
    public abstract Subtitle decode(int size, byte[] data, boolean reset) throws SubtitleDecoderException;
}
