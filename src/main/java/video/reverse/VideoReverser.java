package video.reverse;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.GLES30;

import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;
import app.render3.ExternalTextureSurface;
import app.render3.SurfaceTextureDrawer;
import app.util3.Logger2;

import com.huawei.hms.videoeditor.sdk.p.da_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import render.GlUtils;

/**
 * The video side of a reverse. decodeSegment decodes from the extractor's position up to (not
 * including) segmentEndUs onto the surface's texture and copies each frame into a framebuffer of
 * its own, kept with its time in the surface's drawer; only the last 151 frames stay, while
 * frameTimes records the time of every decoded frame. The listener then writes the kept frames in
 * reverse order.
 */
public final class VideoReverser {
    public static final int MAX_CACHED_FRAMES = 151;

    public final String path;
    public final ExternalTextureSurface surface;
    public String cacheDir;
    public int width;
    public int height;
    public Object listener;
    public MediaExtractorApi extractor;
    public MediaCodec decoder;
    public MediaFormat format;
    public long segmentEndUs;
    public volatile boolean stopped;
    public final ArrayList<Long> frameTimes = new ArrayList<>();
    public long durationUs;

    public VideoReverser(String path, ExternalTextureSurface surface) {
        this.path = path;
        this.surface = surface;
    }

    /**
     * Opens the clip and selects its video track; without one the reverse stops.
     */
    public void prepare() throws IOException {
        extractor = MediaExtractorFactory.createExtractor(path);
        extractor.setDataSource(path);
        format = com.huawei.hms.videoeditor.sdk.util.a_2.c(extractor, "video/", true);
        if (format == null) {
            stopped = true;
            throw new IOException("no video track");
        }
        durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0L;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public long getSampleTime() {
        return extractor != null ? extractor.getSampleTime() : -1L;
    }

    /**
     * Starts a decoder that renders onto the surface's texture.
     */
    public void start() throws IOException {
        decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        decoder.configure(format, surface.surface, null, 0);
        decoder.start();
    }

    public void decodeSegment() {
        if (decoder == null || extractor == null) {
            throw new da_2("decoder not started");
        }
        SurfaceTextureDrawer drawer = surface.renderer;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        while (!stopped) {
            if (!inputDone) {
                int index = decoder.dequeueInputBuffer(10000L);
                if (index >= 0) {
                    ByteBuffer buffer = decoder.getInputBuffer(index);
                    long time = extractor.getSampleTime();
                    int size = buffer == null ? -1 : extractor.readSampleData(buffer);
                    // Input ends at the end of the clip or at the first sample past the segment,
                    // so the decoder gives back all it holds.
                    if (size < 0 || time < 0 || time >= segmentEndUs) {
                        decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(index, 0, size, time, extractor.getSampleFlags());
                        extractor.advance();
                    }
                }
            }
            int index = decoder.dequeueOutputBuffer(info, 10000L);
            if (index < 0) {
                continue;
            }
            boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            boolean keep = info.size > 0 && info.presentationTimeUs < segmentEndUs;
            decoder.releaseOutputBuffer(index, keep);
            if (keep) {
                surface.awaitNewImage();
                int framebuffer = GlUtils.createFramebuffer(width, height, GLES30.GL_RGBA8);
                drawer.drawFrame(surface.surfaceTexture, framebuffer, width, height);
                drawer.shaderHandles.add(framebuffer);
                drawer.timestamps.add(info.presentationTimeUs);
                frameTimes.add(info.presentationTimeUs);
                if (drawer.shaderHandles.size() > MAX_CACHED_FRAMES) {
                    GlUtils.deleteFramebuffer(drawer.shaderHandles.remove(0));
                    drawer.timestamps.remove(0);
                }
            }
            if (end) {
                return;
            }
        }
    }

    public void release() {
        if (decoder != null) {
            try {
                decoder.stop();
            } catch (IllegalStateException e) {
                Logger2.warn("reverse decoder stop failed");
            }
            decoder.release();
            decoder = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
