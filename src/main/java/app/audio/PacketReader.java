package app.audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.util3.Logger2;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the compressed packets of a file's first audio track. format stays null when the file
 * cannot be opened or has no audio track; read then returns -1.
 */
public final class PacketReader {
    public final MediaExtractor extractor = new MediaExtractor();
    public MediaFormat format;
    public long durationUs;
    public long sampleTimeUs;
    public int sampleFlags;

    public PacketReader(String path) {
        try {
            extractor.setDataSource(path);
        } catch (IOException | IllegalArgumentException e) {
            Logger2.error("PacketReader open failed: " + e.getMessage());
            return;
        }
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = trackFormat;
                durationUs = trackFormat.containsKey(MediaFormat.KEY_DURATION) ? trackFormat.getLong(MediaFormat.KEY_DURATION) : 0L;
                return;
            }
        }
        Logger2.error("PacketReader: no audio track");
    }

    /**
     * Copies the next packet into buffer and moves on. Returns its size, or -1 at the end of the
     * track; the packet's time and flags are kept in sampleTimeUs and sampleFlags.
     */
    public int read(ByteBuffer buffer) {
        if (format == null) {
            return -1;
        }
        int size = extractor.readSampleData(buffer, 0);
        if (size < 0) {
            return -1;
        }
        sampleTimeUs = extractor.getSampleTime();
        sampleFlags = extractor.getSampleFlags();
        extractor.advance();
        return size;
    }
}
