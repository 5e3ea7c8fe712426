/*
 * A runnable with two jobs, chosen by type. Type 0 decodes a video for a SegmentFrameDecoder: it
 * opens an extractor, finds the video format, builds a 512 by 512 offscreen renderer and a codec,
 * and passes them to decodeFrames. Each setup failure is reported to the DecodeCallback and
 * releases what was already created. Any other type refreshes the ClipView whose tag equals path
 * with the given asset. target and extra are cast according to type, so a mismatched pair fails
 * with ClassCastException.
 */
package ai.imageedit;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.media.extract.MediaExtractorApi;
import app.media.extract.MediaExtractorFactory;
import app.util3.Logger2;
import logutil.LogUtil;
import strings.StringUtils;
import ui.widget.ClipView;
import video.reverse.OffscreenRenderer;
import videodetect.DecodeCallback;

public final class FaceDetectTask implements Runnable {

    public final int type;
    public final Object target;
    public final String path;
    public final Object extra;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final SegmentFrameDecoder sd = (SegmentFrameDecoder) target;
                final String videoPath = path;
                final DecodeCallback callback = (DecodeCallback) extra;
                // The decoder is marked as decoding before any setup, so the flag is already set
                // when a setup failure returns.
                sd.decoding = true;
                final MediaExtractorApi extractor = MediaExtractorFactory.createExtractor(videoPath);
                try {
                    extractor.setDataSource(videoPath);
                } catch (IOException e) {
                    LogUtil.logException(e, LogUtil.newBuilder("startVideoFaceDetect: "));
                    if (callback != null) {
                        // The code is sent as the string "20112". The same code is used for every
                        // failure in this task.
                        callback.onFail(String.valueOf(20112),
                                "startVideoFaceDetect: " + e.getMessage());
                    }
                    extractor.release();
                    return;
                }
                MediaFormat mediaFormat = com.huawei.hms.videoeditor.sdk.util.a_2.c(extractor, "video/", true);
                if (mediaFormat == null) {
                    Logger2.error("Wrong Video Format,IS Null");
                    if (callback != null) {
                        callback.onFail(String.valueOf(20112),
                                "Wrong Video Format,IS Null");
                    }
                    extractor.release();
                    return;
                }
                // Requesting the surface color format makes the codec render into the offscreen
                // renderer's surface instead of returning frames in byte buffers.
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    // The frame rate is overwritten only when the stream declares one. Otherwise
                    // sd keeps its previous value.
                    sd.frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
                OffscreenRenderer mSurfaceDAV = new OffscreenRenderer(512, 512);
                mSurfaceDAV.setup();
                // 1024 * 1024 = 1,048,576 bytes, which is exactly 4 bytes for each of the 512 x
                // 512 renderer pixels.
                ByteBuffer buffer = ByteBuffer.allocateDirect(1024 * 1024);
                com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f codec =
                        com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.b_2.b(mediaFormat, mSurfaceDAV.surface, null, null);
                if (codec == null) {
                    Logger2.error("mediaCodec create failed");
                    if (callback != null) {
                        callback.onFail(String.valueOf(20112),
                                "mediaCodec create failed");
                    }
                    mSurfaceDAV.release();
                    extractor.release();
                    return;
                }
                // Only IllegalStateException is caught here. After it is reported, the cleanup
                // below still runs.
                try {
                    sd.decodeFrames(extractor, codec, mSurfaceDAV, buffer, callback);
                } catch (IllegalStateException e) {
                    Logger2.error(e.getMessage());
                    if (callback != null) {
                        callback.onFail(String.valueOf(20112),
                                "mediaCodec running failed " + e.getMessage());
                    }
                }
                // Release order: the renderer first, then the codec is flushed, reset and
                // released, and the extractor last.
                mSurfaceDAV.release();
                codec.flush();
                codec.reset();
                codec.release();
                extractor.release();
                break;
            }
            default: {
                final MaterialEditFragment.g listener = (MaterialEditFragment.g) target;
                final com.huawei.hms.videoeditor.sdk.asset.d asset = (com.huawei.hms.videoeditor.sdk.asset.d) extra;
                // Walks the children in order and stops at the first matching ClipView. Views of
                // other types, or with an empty tag, are skipped.
                for (int i = 0; i < listener.this$0.w.getChildCount(); i++) {
                    if (!(listener.this$0.w.getChildAt(i) instanceof ClipView)) {
                        continue;
                    }
                    final ClipView cpView = (ClipView) listener.this$0.w.getChildAt(i);
                    if (StringUtils.isEmpty((String) cpView.getTag())) {
                        continue;
                    }
                    if (!path.equals(cpView.getTag())) {
                        continue;
                    }
                    cpView.updateState(true, false, false, true);
                    // The view is retagged from the asset, so a later run with the old path no
                    // longer matches it.
                    cpView.setTag(asset.y);
                    cpView.bindAsset(asset.R0(), asset.S0(), asset.I.rotation);
                    break;
                }
            }
        }
    }

    /**
     * The parameters come in the order type, path, target, extra, which differs from the field
     * order. Callers must pass a target and an extra that match the chosen type.
     */
    public FaceDetectTask(final int type, final String path, final Object target, final Object extra) {
        this.type = type;
        this.target = target;
        this.path = path;
        this.extra = extra;
    }
}
