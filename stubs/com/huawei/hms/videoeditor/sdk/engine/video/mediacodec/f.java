// Stand-in for the video-editing SDK's codec wrapper (com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f,
// not served by any registry): a started MediaCodec and the calls the project makes on it; only those members.
package com.huawei.hms.videoeditor.sdk.engine.video.mediacodec;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public class f {
    /** How long a dequeue waits, in microseconds. */
    public static final long TIMEOUT_US = 10000L;

    public final MediaCodec codec;

    public f(MediaCodec codec) {
        this.codec = codec;
    }

    /** The index of a free input buffer, or negative when none came in time. */
    public int a() {
        return codec.dequeueInputBuffer(TIMEOUT_US);
    }

    /** The input buffer at index. */
    public ByteBuffer b(int index) {
        return codec.getInputBuffer(index);
    }

    /** Queues size bytes of the input buffer at index, with their time and flags. */
    public void b(int index, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /** The index of a decoded output buffer, its info filled in, or negative when none came in time. */
    public int a(MediaCodec.BufferInfo info) {
        return codec.dequeueOutputBuffer(info, TIMEOUT_US);
    }

    /** Hands the output buffer back, drawing it to the output surface when render. */
    public void a(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    public void flush() {
        codec.flush();
    }

    public void stop() {
        codec.stop();
    }

    public void reset() {
        codec.reset();
    }

    public void release() {
        codec.release();
    }
}
