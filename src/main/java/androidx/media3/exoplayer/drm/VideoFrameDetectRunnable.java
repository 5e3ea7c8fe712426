/*
 * Decodes a video file for frame detection when the type is not 0, and type 0 always throws
 * UnsupportedOperationException. The stored objects are a VideoDetector, the file path and an
 * optional DetectListener. The path is opened with a media extractor and its video format is
 * fetched. The output size comes from the track size and rotation, capped at 720 pixels. An
 * offscreen renderer, a direct buffer and a decoder drawing onto the renderer's surface are made
 * before the detector's decodeFrames runs. Errors reach the listener with code 20112, and the
 * extractor is released on each path that returns normally.
 */
package androidx.media3.exoplayer.drm;

import logutil.LogUtil;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f;

import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;

import app.util3.Logger2;

import video.reverse.OffscreenRenderer;

import java.io.IOException;
import java.nio.ByteBuffer;

import videodetect.DetectListener;
import videodetect.VideoDetector;

public final class VideoFrameDetectRunnable implements Runnable {
    public final int type;

    public VideoFrameDetectRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public final Object first;
    public final Object second;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // One of OfflineLicenseHelper's three posted lambdas that take the session, the
                // helper and a settable future (R8's a): which one can't be told.
                throw new UnsupportedOperationException("OfflineLicenseHelper.a");
            default:
                VideoDetector videoDetector = (VideoDetector) obj3;
                String path = (String) obj2;
                DetectListener detectListener = (DetectListener) obj;
                videoDetector.getClass();
                MediaExtractorApi extractor = MediaExtractorFactory.createExtractor(path);
                try {
                    // A failure to open the path is logged and reported to the listener, if any,
                    // and the extractor is released before returning, so no decoding is tried.
                    extractor.setDataSource(path);
                } catch (IOException e) {
                    LogUtil.logError(e, LogUtil.newBuilder("startVideoFaceDetect: "));
                    if (detectListener != null) {
                        detectListener.onError(20112, LogUtil.newBuilder("startVideoFaceDetect: ").append(e.getMessage()).toString());
                    }
                    extractor.release();
                    return;
                }
                MediaFormat format = com.huawei.hms.videoeditor.sdk.util.a_2.c(extractor, "video/", true);
                // A null format from the lookup ends the task: the listener gets code 20112 with
                // the same text that was logged, and the extractor is released.
                if (format == null) {
                    Logger2.error("Wrong Video Format,IS Null");
                    if (detectListener != null) {
                        detectListener.onError(20112, "Wrong Video Format,IS Null");
                    }
                    extractor.release();
                } else {
                    // Surface color format is requested because the decoder's output goes to the
                    // renderer's surface rather than to byte buffers.
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    // The size is read crossed: the swap below undoes it unless the rotation is 90
                    // or 270, so a rotated track keeps width and height exchanged. For example, a
                    // 1920x1080 track rotated 90 degrees gives width 1080 and height 1920.
                    int width = format.getInteger(MediaFormat.KEY_HEIGHT);
                    int height = format.getInteger(MediaFormat.KEY_WIDTH);
                    videoDetector.durationUs = format.getLong(MediaFormat.KEY_DURATION);
                    int rotation;
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        rotation = format.getInteger(MediaFormat.KEY_ROTATION);
                    } else {
                        rotation = 0;
                    }
                    // Without a 90/270 degree rotation the source orientation is kept
                    if (rotation != 90 && rotation != 270) {
                        int tmp = height;
                        height = width;
                        width = tmp;
                    }
                    // Scale down so that the longer side is at most 720 pixels
                    if (width > 720 || height > 720) {
                        if (width > height) {
                            height = height * 720 / width;
                            width = 720;
                        } else {
                            width = width * 720 / height;
                            height = 720;
                        }
                    }
                    OffscreenRenderer renderer = new OffscreenRenderer(width, height);
                    renderer.setup();
                    // The direct buffer holds one frame at four bytes per pixel: 405 * 720 * 4 =
                    // 1,166,400 bytes in the example.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
                    f decoder = com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.b_2.b(format, renderer.surface, null, null);
                    try {
                        videoDetector.decodeFrames(extractor, decoder, renderer, buffer, width, height);
                    } catch (IllegalStateException e) {
                        if (detectListener != null) {
                            detectListener.onError(20112, LogUtil.newBuilder("mediaCodec running failed ").append(e.getMessage()).toString());
                        }
                    }
                    renderer.release();
                    decoder.flush();
                    decoder.stop();
                    decoder.release();
                    extractor.release();
                }
                return;
        }
    }
}
