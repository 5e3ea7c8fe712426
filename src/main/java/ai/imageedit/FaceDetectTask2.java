/*
 * Decodes a video into a 480x480 offscreen surface and passes the frames to
 * BodySegDecoder.decodeFrames with a reusable direct buffer. It opens the extractor, gets a video/
 * format, copies its frame rate to the engine and creates a codec that draws into the renderer's
 * surface. Renderer, codec and extractor are released after decoding. Every failure reaches the
 * listener as code 20112 with a message.
 */
package ai.imageedit;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.render3.BodySegCallback;
import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;
import app.util3.Logger2;
import video.reverse.OffscreenRenderer;
import videodetect.DecodeCallback;
import logutil.LogUtil;

public final class FaceDetectTask2 implements Runnable {
    public final BodySegDecoder engine;
    public final String videoPath;
    public final DecodeCallback listener;

    public FaceDetectTask2(BodySegDecoder engine, String videoPath,
                           BodySegCallback listener) {
        this.engine = engine;
        this.videoPath = videoPath;
        // The BodySegCallback argument is stored in a DecodeCallback field, so it must be
        // assignable to that type.
        this.listener = listener;
    }

    @Override
    public final void run() {
        DecodeCallback videoCallback = listener;
        String output = videoPath;
        MediaExtractorApi extractor = MediaExtractorFactory.createExtractor(output);
        try {
            extractor.setDataSource(output);
        } catch (IOException e) {
            // An open failure is logged and sent to the listener as 20112 with the exception
            // message.
            LogUtil.logError(e, LogUtil.newBuilder("startVideoFaceDetect: "));
            if (videoCallback != null) {
                videoCallback.onFail(String.valueOf(20112),
                        LogUtil.newBuilder("startVideoFaceDetect: ").append(e.getMessage())
                                .toString());
            }
            extractor.release();
            return;
        }

        MediaFormat mediaFormat =
                com.huawei.hms.videoeditor.sdk.util.a_2.c(extractor, "video/", true);
        // When no usable video format is found, the failure is reported and the method returns
        // before any renderer or codec is created.
        if (mediaFormat == null) {
            Logger2.logInfo("Wrong Video Format,IS Null");
            if (videoCallback != null) {
                videoCallback.onFail(String.valueOf(20112),
                        "Wrong Video Format," + "IS Null");
            }
            extractor.release();
            return;
        }
        // COLOR_FormatSurface makes the codec draw its output into the given Surface instead of
        // into byte buffers.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The frame rate is copied only when the track declares one; otherwise the engine's
        // frameRate field keeps its current value.
        if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            int frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            engine.frameRate = frameRate;
        }
        OffscreenRenderer renderer = new OffscreenRenderer(480, 480);
        renderer.setup();
        // 480 * 480 * 4 = 921,600 bytes, one 480x480 frame at 4 bytes per pixel, allocated outside
        // the Java heap and shared by all frames.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(480 * 480 * 4);
        com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f videoEncoder =
                com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.b_2.b(mediaFormat,
                        renderer.surface, null,
                        null);
        // If the codec cannot be created, the failure is reported, the renderer and extractor are
        // released and the method returns.
        if (videoEncoder == null) {
            Logger2.logInfo("create video codec error," + "videoEncoder");
            if (videoCallback != null) {
                videoCallback.onFail(String.valueOf(20112),
                        "create video codec error," + "videoEncoder");
            }
            renderer.release();
            extractor.release();
            return;
        }
        try {
            BodySegDecoder.decodeFrames(engine, extractor, videoEncoder, renderer, byteBuffer, listener);
        } catch (IllegalStateException e) {
            if (videoCallback != null) {
                videoCallback.onFail(String.valueOf(20112),
                        LogUtil.newBuilder("mediaCodec running failed ").append(e.getMessage())
                                .toString());
            }
        }
        // Releases the renderer first, then flushes, resets and releases the codec, then releases
        // the extractor.
        renderer.release();
        videoEncoder.flush();
        videoEncoder.reset();
        videoEncoder.release();
        extractor.release();
    }
}
