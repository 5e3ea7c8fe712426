// Stand-in for the video-editing SDK's own native demuxer (not served by any registry): a small
// replacement that hands the work to the platform MediaExtractor.
package com.huawei.hms.videoeditor.sdk.engine.extractor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.media.extract.MediaExtractorApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Before setDataSource and after release every call does nothing and answers false, 0 or null.
 */
public final class HmcMediaExtractor implements MediaExtractorApi {
    private MediaExtractor extractor;

    @Override
    public boolean advance() {
        return extractor != null && extractor.advance();
    }

    @Override
    public long getSampleTime() {
        return extractor != null ? extractor.getSampleTime() : 0L;
    }

    @Override
    public int getTrackCount() {
        return extractor != null ? extractor.getTrackCount() : 0;
    }

    @Override
    public int readSampleData(ByteBuffer byteBuf) {
        return extractor != null ? extractor.readSampleData(byteBuf, 0) : 0;
    }

    @Override
    public MediaFormat getTrackFormat(int index) {
        return extractor != null ? extractor.getTrackFormat(index) : null;
    }

    @Override
    public int getSampleFlags() {
        return extractor != null ? extractor.getSampleFlags() : 0;
    }

    @Override
    public void seekTo(long us, int seekDir) {
        if (extractor != null) {
            extractor.seekTo(us, seekDir);
        }
    }

    @Override
    public void release() {
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }

    @Override
    public void selectTrack(int index) {
        if (extractor != null) {
            extractor.selectTrack(index);
        }
    }

    @Override
    public void setDataSource(String path) throws IOException {
        extractor = new MediaExtractor();
        extractor.setDataSource(path);
    }
}
