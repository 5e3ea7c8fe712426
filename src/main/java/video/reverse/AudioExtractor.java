package video.reverse;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The audio side of a reverse: opens the clip's audio track, whose compressed samples the reverse
 * worker reads one second at a time from the end and hands to the encoder in reverse order.
 * cancelled stops that walk; listener hears each sample and the outcome.
 */
public final class AudioExtractor {
    public final String path;
    public MediaExtractorApi extractor;
    public MediaFormat format;
    public volatile boolean cancelled;
    public Listener listener;
    public long durationUs;

    public AudioExtractor(String path) {
        this.path = path;
    }

    public void open() throws IOException {
        extractor = MediaExtractorFactory.createExtractor(path);
        extractor.setDataSource(path);
    }

    /**
     * Selects the first audio track; a clip without one throws, so the reverse goes on without
     * audio.
     */
    public void prepare() throws IOException {
        format = com.huawei.hms.videoeditor.sdk.util.a_2.c(extractor, "audio/", true);
        if (format == null) {
            release();
            throw new IOException("no audio track");
        }
        durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0L;
    }

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Time of the sample the extractor stands on; -1 at the end.
     */
    public long getCurrentTimeUs() {
        return extractor != null ? extractor.getSampleTime() : -1L;
    }

    public void release() {
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }

    /**
     * Receives the reverse's audio events.
     */
    public interface Listener {
    }

    /**
     * One compressed sample with its timing, kept until its chunk is replayed backwards.
     */
    public static final class Sample {
        public ByteBuffer buffer;
        public MediaCodec.BufferInfo info;

        public Sample(int unused) {
        }
    }
}
