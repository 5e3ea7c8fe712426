/*
 * Supplies scripted video input so that frame loops can run under Robolectric without a real
 * decoder. Extractor steps through fixed sample times. Codec records each queued sample, hands the
 * samples out as output buffers in order, and on a render release draws the Bitmap for that time
 * and fires the renderer's frame callback. Callers must pass Codec the same renderer and buffer
 * that they read pixels back from.
 */
package ai.imageedit;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.function.LongFunction;

import app.media.extract.MediaExtractorApi;
import video.reverse.OffscreenRenderer;

/**
 * A video track and its decoder for the frame loops (MediaCodec and GL do nothing here): the
 * extractor gives samples at the times given; the codec turns each queued sample into a frame, and
 * a frame released for rendering is drawn (its RGBA pixels put where the renderer reads them back)
 * and signalled to the renderer's per-frame callback.
 */
final class FakeVideo {
    private FakeVideo() {
    }

    static final class Extractor implements MediaExtractorApi {
        private final long[] times;
        /**
         * The index starts at 0, so the first sample time is times[0] before any call to
         * advance().
         */
        private int index;

        Extractor(long... times) {
            this.times = times;
        }

        @Override
        public boolean advance() {
            // Returns false once index passes the last time, and from then on getSampleTime and
            // readSampleData both report -1.
            index++;
            return index < times.length;
        }

        @Override
        public long getSampleTime() {
            return index < times.length ? times[index] : -1;
        }

        @Override
        public int getTrackCount() {
            return 1;
        }

        @Override
        public int readSampleData(ByteBuffer byteBuf) {
            // Every sample claims 16 bytes, and nothing is written into the buffer.
            return index < times.length ? 16 : -1;
        }

        @Override
        public MediaFormat getTrackFormat(int index) {
            // Returns a fixed 640 x 480 AVC format whatever index is asked for; the drawn frames
            // take their size from the renderer, not from this format.
            return MediaFormat.createVideoFormat("video/avc", 640, 480);
        }

        @Override
        public int getSampleFlags() {
            return 0;
        }

        @Override
        public void seekTo(long us, int seekDir) {
        }

        @Override
        public void release() {
        }

        @Override
        public void selectTrack(int index) {
        }

        @Override
        public void setDataSource(String path) {
        }
    }

    static final class Codec extends f {
        private final OffscreenRenderer renderer;
        private final ByteBuffer pixels;
        private final LongFunction<Bitmap> frames;
        /**
         * queued holds {time, flags} pairs that were fed in but not yet dequeued, and pending
         * holds times that were dequeued but not yet released. Both are first in, first out, so
         * frames are released in feed order.
         */
        private final ArrayDeque<long[]> queued = new ArrayDeque<>();
        private final ArrayDeque<Long> pending = new ArrayDeque<>();

        Codec(OffscreenRenderer renderer, ByteBuffer pixels, LongFunction<Bitmap> frames) {
            super(null);
            this.renderer = renderer;
            this.pixels = pixels;
            this.frames = frames;
        }

        @Override
        public int a() {
            // Always returns buffer index 0, and the other overrides ignore the index they are
            // given.
            return 0;
        }

        @Override
        public ByteBuffer b(int index) {
            // A fresh 16-byte buffer is returned on each call, matching the size that
            // readSampleData reports.
            return ByteBuffer.allocate(16);
        }

        @Override
        public void b(int index, int size, long presentationTimeUs, int flags) {
            // Only the time and flags are recorded, and size is ignored.
            queued.add(new long[] {presentationTimeUs, flags});
        }

        @Override
        public int a(MediaCodec.BufferInfo info) {
            // Returns -1 when nothing was queued. Otherwise it fills info with offset 0, size 16
            // and the sample's time and flags, then returns index 0.
            long[] sample = queued.poll();
            if (sample == null) {
                return -1;
            }
            info.set(0, 16, sample[0], (int) sample[1]);
            pending.add(sample[0]);
            return 0;
        }

        @Override
        public void a(int index, boolean render) {
            long timeUs = pending.poll();
            // A dropped frame is only removed from pending; nothing is drawn or signalled.
            if (!render) {
                return;
            }
            // The Bitmap must be at least the renderer's width by height, or getPixels throws.
            Bitmap frame = frames.apply(timeUs);
            int[] argb = new int[renderer.width * renderer.height];
            frame.getPixels(argb, 0, renderer.width, 0, 0, renderer.width, renderer.height);
            byte[] rgba = pixels.array();
            // Repacks each ARGB int into R, G, B, A bytes; for example, Color.rgb(40, 30, 30) is
            // 0xFF281E1E and becomes 40, 30, 30, 255. The buffer must be array-backed and hold
            // width * height * 4 bytes.
            for (int i = 0; i < argb.length; i++) {
                rgba[i * 4] = (byte) (argb[i] >> 16);
                rgba[i * 4 + 1] = (byte) (argb[i] >> 8);
                rgba[i * 4 + 2] = (byte) argb[i];
                rgba[i * 4 + 3] = (byte) (argb[i] >> 24);
            }
            // The renderer's own frame callback then runs on its surface texture, as it would for
            // a decoded frame.
            renderer.onFrameAvailable(renderer.surfaceTexture);
        }
    }
}
