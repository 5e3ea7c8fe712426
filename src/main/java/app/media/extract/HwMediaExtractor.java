/*
 * Implements MediaExtractorApi over an Android MediaExtractor. Every media call returns a default
 * (false, 0 or null) or does nothing while no extractor exists; setDataSource creates one and
 * release frees it and clears the field. The same two fields serve a second role set up by the
 * two-argument constructor: extractor holds a DelegatingStore and tag an HttpRequest, which
 * readAndConvert uses to read a cached disk file, decrypt it if needed and hand the text to a
 * converter. The media methods cast extractor to MediaExtractor and release casts tag to String,
 * so they expect an instance made with the no-argument constructor.
 */
package app.media.extract;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.k_2;

import app.util3.Logger2;

import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.detect.RequestConverter;

import dispatch.BaseResult;

import app.render3.DelayTracker;
import app.render3.DelegatingStore;
import app.render3.CacheHolder;
import app.render3.CacheKeyProvider;

import app.device.platform.ColorizeRequest;

import app.editor.util.EditorUtils;

import streams.StreamUtils;

import http.HttpRequest;

public final class HwMediaExtractor implements MediaExtractorApi {
    public Object extractor;
    public Object tag;

    public HwMediaExtractor() {
        extractor = null;
    }

    /**
     * The tracker is wrapped in a DelegatingStore so readAndConvert can label the stages of its
     * work through it.
     */
    public HwMediaExtractor(HttpRequest httpRequest, DelayTracker radoRequest) {
        DelegatingStore delegatingStore = new DelegatingStore();
        delegatingStore.delegate = radoRequest;
        extractor = delegatingStore;
        tag = httpRequest;
    }

    /**
     * Passes the cached text to the converter, or null when there is no usable cache file, and
     * records the text's byte size on the result.
     */
    public BaseResult readAndConvert(RequestConverter converter) throws IOException {
        String aesKey = null;
        if (converter == null) {
            throw new IOException("Null object converter input");
        } else {
            // The request's userAgent serves as the disk cache key, and its closed flag decides
            // whether the cached text is decrypted.
            HttpRequest httpRequest = (HttpRequest) tag;
            String diskCacheKey = httpRequest.userAgent;
            boolean isEncryptCache = httpRequest.closed;
            FileInputStream fis = null;
            File cacheFile = CacheHolder.INSTANCE.cache.getFile(diskCacheKey);

            // When the file is missing, too large or can't be opened, aesKey stays null, so the
            // converter gets null and the result size is 0.
            if (cacheFile.exists()) {
                BufferedInputStream bis = null;
                long start1;
                try {
                    start1 = cacheFile.length();
                    // cache files of 5 MB or more are not read
                    if (start1 < 5242880L) {
                        fis = new FileInputStream(cacheFile);
                        bis = new BufferedInputStream(fis);
                        aesKey = readStreamToString(bis);
                        if (isEncryptCache) {
                            // Decryption runs only after the whole file is read as UTF-8 text,
                            // using the key from CacheKeyProvider.
                            String rootKey = CacheKeyProvider.getKey();
                            aesKey = ColorizeRequest.decrypt(aesKey, rootKey);
                        }
                    }
                } catch (FileNotFoundException e) {
                    // no cached content, convert without it
                } finally {
                    StreamUtils.closeQuietly(fis);
                    StreamUtils.closeQuietly(bis);
                }
            }
            ((DelegatingStore) extractor).setLabel("recv_resp_poit");
            BaseResult parseStream = converter.toResult(aesKey);
            if (parseStream != null) {
                // This is a byte count, not a character count. "é" counts 2 here, its size in
                // UTF-8.
                int length = EditorUtils.toUtf8Bytes(aesKey).length;
                parseStream.size = aesKey == null ? 0L : (long) length;
            }
            ((DelegatingStore) extractor).setLabel("fin_msg_cnvt");
            return parseStream;
        }
    }

    /**
     * Reads until read returns 0 or -1, then decodes all collected bytes at once as UTF-8 so
     * multi-byte characters split across 1024-byte chunks stay intact. It also closes the input
     * stream it was given.
     */
    public static String readStreamToString(BufferedInputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream(4096);
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            return outputStream.toString("UTF-8");
        } finally {
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(outputStream);
        }
    }

    @Override
    public final boolean advance() {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        return extractor != null ? extractor.advance() : false;
    }

    @Override
    public final long getSampleTime() {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        return extractor != null ? extractor.getSampleTime() : 0L;
    }

    @Override
    public final int getTrackCount() {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        return extractor != null ? extractor.getTrackCount() : 0;
    }

    @Override
    public final int readSampleData(ByteBuffer byteBuf) {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        if (extractor != null) {
            try {
                // Data is written from offset 0 of the buffer. A return of -1 means the read
                // raised IllegalArgumentException, while 0 means no extractor exists.
                return extractor.readSampleData(byteBuf, 0);
            } catch (IllegalArgumentException e) {
                Logger2.error("readSampleData failed, capacity=" + byteBuf.capacity() + " msg=" + e.getMessage());
                return -1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final MediaFormat getTrackFormat(int index) {
        MediaFormat format = null;
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        if (extractor != null) {
            format = extractor.getTrackFormat(index);
        }
        return format;
    }

    @Override
    public final int getSampleFlags() {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        return extractor != null ? extractor.getSampleFlags() : 0;
    }

    @Override
    public final void seekTo(long us, int seekDir) {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        if (extractor != null) {
            extractor.seekTo(us, seekDir);
        }
    }

    @Override
    public final void release() {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        // The field is cleared after release, so a second call does nothing and the release is
        // reported only once per created extractor.
        if (extractor != null) {
            extractor.release();
            AppUtils.extractorReleased((String) tag);
            this.extractor = null;
        }
    }

    @Override
    public final void selectTrack(int index) {
        MediaExtractor extractor = (MediaExtractor) this.extractor;
        if (extractor != null) {
            extractor.selectTrack(index);
        }
    }

    @Override
    public final void setDataSource(String path) throws IOException {
        // The tag joins the hex identity hash with a value derived from the path. It is set even
        // for an empty path, in which case no extractor is created and the media calls keep
        // returning defaults.
        tag = "HwMediaExtractor@" + Integer.toHexString(hashCode()) + "_" + k_2.v(path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        extractor = new MediaExtractor();
        // Creation is reported before setDataSource runs, so if that throws, the extractor is
        // still in the field and release still reports and frees it.
        AppUtils.extractorCreated((String) tag);
        ((MediaExtractor) extractor).setDataSource(path);
    }
}
