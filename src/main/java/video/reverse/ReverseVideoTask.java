/*
 * Reverses a video into outputDir on the calling thread. reverseSync opens audio if it can, works
 * out a codec and an output size from the source, and draws into the encoder's input surface under
 * EGL. A VideoReverser decodes the source into an external-texture surface with a passthrough
 * shader, walking backwards one segment at a time and handing each segment to a SegmentListener.
 * The video path counts doneLatch down once and folds its outcome into failed. reportProgress
 * turns currentUs against durationUs into a percentage on the edit preview model.
 */
package video.reverse;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.Range;
import android.view.Surface;

import androidx.media3.exoplayer.analytics.s0_2;

import app.ai.callbacks.ProgressListener;
import app.imageload.RequestUtils;
import app.media.ExtractorCache;
import app.media.FrameExtractor;
import app.media.MediaInfo;
import app.progress.ReverseProgressCallback;
import app.render3.ColorPipeline;
import app.render3.EglCore;
import app.render3.ExternalTextureSurface;
import app.render3.SurfaceTextureDrawer;
import app.render3.ToneParams;
import app.util3.FileUtils;
import app.util3.Logger2;
import common.ValuePair;
import config.PathConfig;
import logutil.LogUtil;

import analytics.AppContextHolder;
import com.huawei.hms.videoeditor.sdk.p.da_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel$c;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class ReverseVideoTask {
    public VideoReverser reverser;
    public VideoEncoder encoder;
    public final String inputPath;
    public final String audioPath;
    public final String outputDir;
    /**
     * Progress position in microseconds, used as the numerator by reportProgress unless the job is
     * complete.
     */
    public long currentUs;
    /**
     * Starts as the source duration from MediaInfo, then is replaced by the longer of that and the
     * audio duration, or by the reverser's duration when there is no audio.
     */
    public long durationUs;
    /**
     * Needs two count-downs to open; the video path in reverseSync supplies exactly one, whether
     * it succeeds or fails.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(2);
    /**
     * Sticky: it is only ever OR-ed with a failure or set to true, never cleared.
     */
    public boolean failed;
    /**
     * Output size after the rotation swap, the 1280 cap, the minimum clamp and rounding to even.
     */
    public int width;
    public int height;
    /**
     * Null when the audio could not be opened; the encoder then gets no audio path.
     */
    public AudioExtractor audioExtractor;
    public ReverseCallback callback;

    public ReverseVideoTask(String path, String outDir) {
        this.inputPath = path;
        // Audio is read from the same file as the video.
        this.audioPath = path;
        this.outputDir = outDir;
    }

    public final void reportProgress(boolean complete) {
        if (callback != null) {
            // complete forces the numerator to durationUs, so the final report is exactly 100.
            long p = complete ? durationUs : currentUs;
            long d = durationUs;
            // The casts require callback to be a ReverseProgressCallback and its listener an
            // EditPreviewViewModel$c, otherwise ClassCastException is thrown.
            ProgressListener listener = ((ReverseProgressCallback) callback).listener;
            if (listener != null) {
                EditPreviewViewModel model = ((EditPreviewViewModel$c) listener).this$0;
                // Computed in double and truncated: 2,500,000 of 10,000,000 microseconds gives 25.
                model.T = (int) (p * 1.0 / d * 100.0);
                model.z.postValue(2);
            }
        }
    }

    /**
     * GL work depends on this order: the encoder surface exists before EglCore, and the context is
     * made current before the color pipeline cache and the texture surface are created.
     */
    public final void reverseSync() throws IOException {
        // A missing or unreadable audio track is not fatal; the video is still reversed, without
        // audio.
        try {
            audioExtractor = new AudioExtractor(audioPath);
            audioExtractor.open();
            audioExtractor.prepare();
        } catch (IOException e) {
            audioExtractor = null;
            Logger2.warn("No Audio ");
        }
        Object lock = ExtractorCache.lock;
        // With no extractor or no MediaInfo, width and height stay 0, the sizing block is skipped
        // and durationUs keeps its earlier value.
        FrameExtractor extractor = ExtractorCache.SingletonHolder.instance.getExtractor(inputPath);
        MediaInfo info = extractor != null ? extractor.info : null;
        int rotate = 0;
        if (info == null) {
            width = 0;
            height = 0;
        } else {
            width = info.getWidth(500L);
            height = info.getHeight();
            rotate = info.getRotation();
            // MediaInfo keeps the duration in milliseconds.
            durationUs = info.getDurationMs() * 1000L;
        }
        // Swaps to the displayed orientation, so a 1920x1080 source rotated 90 becomes 1080x1920.
        if (rotate == 90 || rotate == 270) {
            int temp = width;
            width = height;
            height = temp;
        }
        // The output keeps the source's codec: HEVC stays HEVC, anything else is written as AVC.
        String mime = info != null && MediaFormat.MIMETYPE_VIDEO_HEVC.equals(info.getMimeType())
                ? MediaFormat.MIMETYPE_VIDEO_HEVC
                : MediaFormat.MIMETYPE_VIDEO_AVC;
        int minWidth = 0;
        int minHeight = 0;
        // The lower bounds of the two ranges in the returned pair become the minimum width and
        // height; a null pair or range leaves that minimum at 0.
        ValuePair range = com.huawei.hms.videoeditor.sdk.util.a_2.d(mime);
        if (range != null) {
            Range w = (Range)range.first;
            minWidth = w != null ? (Integer)w.getLower() : 0;
            Range h = (Range)range.second;
            minHeight = h != null ? (Integer)h.getLower() : 0;
        }
        if (width > 0 && height > 0) {
            float ratio = (float)width / (float)height;
            // Both branches give 1280, so the longer side is capped at 1280 in either orientation.
            int max = width > height ? 1280 : 1280;
            int longer = width > height ? width : height;
            if (longer > max) {
                if (width > height) {
                    // Multiplies before dividing to keep integer precision: 3840x2160 becomes
                    // 1280x720, and a portrait 1080x1920 becomes 720x1280.
                    height = max * height / width;
                    width = max;
                } else {
                    width = max * width / height;
                    height = max;
                }
            }
            // Raises a side that is below its minimum while keeping the aspect ratio: with
            // minWidth 144, 100x50 becomes 144x72.
            if (width < minWidth) {
                width = minWidth;
                height = (int)(width / ratio);
            }
            if (height < minHeight) {
                height = minHeight;
                width = (int)(height * ratio);
            }
            // Rounding to even moves down by one unless that would fall below the minimum, in
            // which case it moves up: 721 with minimum 0 becomes 720.
            if (width % 2 != 0) {
                width = width - minWidth >= 1 ? width - 1 : width + 1;
            }
            if (height % 2 != 0) {
                height = height - minHeight >= 1 ? height - 1 : height + 1;
            }
        }
        encoder = new VideoEncoder(outputDir);
        encoder.mode = 1;
        encoder.mime = mime;
        // The audio path and the flag are passed only when the audio extractor opened.
        Surface encSurface = encoder.createInputSurface(width, height,
                audioExtractor != null ? audioPath : null, audioExtractor != null);
        // A null surface aborts before any EGL or GL state has been created.
        if (encSurface == null) {
            throw new da_2("prepareSync surface null");
        }
        // EGL draws on the encoder's input surface, so each rendered frame becomes encoder input.
        EglCore eglCore = new EglCore(encSurface);
        if (!EGL14.eglMakeCurrent(eglCore.eglDisplay, eglCore.eglSurface,
                eglCore.eglSurface, eglCore.eglContext)) {
            throw new da_2("eglMakeCurrent failed");
        }
        ColorPipeline.initCache();
        MediaFormat fmtRaw = FileUtils.getVideoFormat(inputPath);
        ToneParams params = new ToneParams();
        // Without a readable format, ToneParams keeps its own defaults.
        if (fmtRaw != null) {
            // Absent color-standard and color-transfer keys fall back to BT.709 and SDR video.
            params.colorStandard = fmtRaw.containsKey(MediaFormat.KEY_COLOR_STANDARD)
                    ? fmtRaw.getInteger(MediaFormat.KEY_COLOR_STANDARD) : MediaFormat.COLOR_STANDARD_BT709;
            params.colorTransfer = fmtRaw.containsKey(MediaFormat.KEY_COLOR_TRANSFER)
                    ? fmtRaw.getInteger(MediaFormat.KEY_COLOR_TRANSFER) : MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
        }
        ExternalTextureSurface surface = new ExternalTextureSurface(
                width, height, params, true);
        SurfaceTextureDrawer drawer = surface.renderer;
        // Deletes the renderer's existing program and installs a passthrough one that samples the
        // external OES texture with no color conversion; a failed link only logs and does not stop
        // the job.
        GLES20.glDeleteProgram(drawer.program);
        drawer.program = SurfaceTextureDrawer.createProgram(
                "uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = uMVPMatrix * aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n",
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord).rgba;\n}\n");
        if (drawer.program == 0) {
            Logger2.log("failed creating program");
        }
        reverser = new VideoReverser(inputPath, surface);
        String cacheDir = AppContextHolder.appContext.getCacheDir().getCanonicalPath();
        String sep = File.separator;
        PathConfig.init();
        // Resolves to the app cache dir, then the PathConfig root, then reverseCache.
        cacheDir = cacheDir + sep + PathConfig.getRootPath() + "reverseCache";
        reverser.cacheDir = cacheDir;
        if (!RequestUtils.isBlank(cacheDir)) {
            File dir = new File(reverser.cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            } else {
                // Only direct children are removed; File.delete leaves non-empty subdirectories in
                // place.
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }
        try {
            reverser.prepare();
        } catch (IOException e) {
            // Releases GL resources in reverse order of creation before rethrowing.
            surface.release();
            ColorPipeline.release();
            eglCore.release();
            throw e;
        }
        reverser.height = height;
        reverser.width = width;
        // With audio, a 10.0 s video and a 10.2 s audio track give 10,200,000.
        durationUs = audioExtractor != null
                ? Math.max(durationUs, audioExtractor.getDurationUs())
                : reverser.getDurationUs();
        com.huawei.hms.videoeditor.sdk.thread.e executor = com.huawei.hms.videoeditor.sdk.thread.e.b_2.a;
        // Two tasks go to the shared executor before decoding starts; the first is named
        // REVERSE_AUDIO.
        executor.a(new s0_2(this, 5), "REVERSE_AUDIO");
        executor.b(new androidx.core.view.u_2(this, 4));
        if (encoder != null) {
            encoder.listener = new EncoderListener(this);
            if (reverser != null) {
                // SegmentListener holds the surface and EGL core so it can render each decoded
                // segment.
                reverser.listener = new SegmentListener(this, surface, eglCore);
                try {
                    reverser.start();
                    // Finds the first sync sample's time and the start of the last sync segment;
                    // the extractor is left at the latter, with segmentEndUs marking the end of
                    // the first segment.
                    long maxTime = reverser.getDurationUs();
                    if (reverser.extractor != null) {
                        reverser.extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    }
                    long firstFrameTime = reverser.getSampleTime();
                    if (reverser.extractor != null) {
                        reverser.extractor.seekTo(maxTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    }
                    long lastFrameTime = reverser.getSampleTime();
                    reverser.segmentEndUs = maxTime;
                    // Each pass decodes one segment ending at segmentEndUs, hands it on, then
                    // moves the end back to that segment's start.
                    while (true) {
                        if (!reverser.stopped) {
                            try {
                                reverser.decodeSegment();
                            } catch (da_2 ignored) {
                                reverser.stopped = true;
                                continue;
                            }
                            if (reverser.listener != null && !reverser.stopped) {
                                com.huawei.hms.videoeditor.sdk.util.k_2.s(reverser.cacheDir);
                                ((SegmentListener) reverser.listener).onSegmentReady();
                            }
                            if (reverser.decoder != null) {
                                reverser.decoder.flush();
                            }
                            ArrayList<Long> list = reverser.frameTimes;
                            // With more than 150 recorded times, the next end is an earlier frame
                            // inside this segment: with 200 times it is frameTimes.get(49).
                            // Otherwise it is the start of the segment just decoded.
                            if (list.size() > 150) {
                                reverser.segmentEndUs = list.get(list.size() - 150 - 1);
                            } else {
                                reverser.segmentEndUs = lastFrameTime;
                            }
                            list.clear();
                            // Steps back 100 ms (100,000 µs) from the current start, clamped at 0,
                            // and seeks to the previous sync sample.
                            long target = lastFrameTime - 100000L;
                            long nextPos = target < 0 ? 0L : target;
                            if (reverser.extractor != null) {
                                reverser.extractor.seekTo(nextPos, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                            }
                            long actual = reverser.getSampleTime();
                            lastFrameTime = actual;
                            // When the landing point is later than the target and is not the first
                            // sync sample, a further step back is needed.
                            if (actual > target && actual != firstFrameTime) {
                                // Step forward from the seek point to find the earliest sample up to it,
                                // then seek back one more step before that sample.
                                long searchFrom = actual;
                                long found = actual;
                                // Runs only once, because of the break after the second seek.
                                while (true) {
                                    while (found <= actual) {
                                        if (reverser.extractor != null) {
                                            reverser.extractor.advance();
                                        }
                                        found = reverser.getSampleTime();
                                        // A sample time of -1 marks the end of the stream and ends
                                        // the scan.
                                        if (found == -1) {
                                            break;
                                        }
                                        if (found < searchFrom) {
                                            searchFrom = found;
                                        }
                                    }
                                    // Example: landing at 4,000,000 then reading 3,966,000,
                                    // 3,933,000 and 4,033,000 gives searchFrom 3,933,000, so the
                                    // next seek targets 3,833,000.
                                    lastFrameTime = searchFrom - 100000L < 0 ? 0L : searchFrom - 100000L;
                                    if (reverser.extractor != null) {
                                        reverser.extractor.seekTo(lastFrameTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                    }
                                    lastFrameTime = reverser.getSampleTime();
                                    break;
                                }
                            }
                            // Finishes when the new start equals the new end. For example, the
                            // last segment starts at the first sync sample 0 with at most 150
                            // frames; the seek back lands on 0 again and matches segmentEndUs 0.
                            if (reverser.segmentEndUs != lastFrameTime) {
                                continue;
                            }
                        }
                        if (reverser.listener != null) {
                            // Success only when the loop ended without stopping; either way
                            // doneLatch is counted down once.
                            boolean succeeded = !reverser.stopped;
                            SegmentListener listener = (SegmentListener) reverser.listener;
                            Logger2.log("videoReverse finish");
                            ReverseVideoTask task = listener.task;
                            task.failed = task.failed || !succeeded;
                            task.doneLatch.countDown();
                        }
                        reverser.release();
                        break;
                    }
                } catch (IOException | IllegalStateException | IllegalArgumentException e) {
                    // An exception is not rethrown; it is reported as failure through the same
                    // single count-down.
                    if (reverser.listener != null) {
                        LogUtil.newBuilder("").append(e.getMessage());
                        SegmentListener listener = (SegmentListener) reverser.listener;
                        Logger2.log("videoReverse finish");
                        ReverseVideoTask task = listener.task;
                        task.failed = true;
                        task.doneLatch.countDown();
                    }
                    LogUtil.logException(e, LogUtil.newBuilder("IOException \uff1a"));
                    reverser.release();
                }
            }
        }
        // Also runs after a caught exception, releasing GL resources in reverse order of creation.
        surface.release();
        ColorPipeline.release();
        eglCore.release();
    }

    /**
     * reportProgress uses the implementation only through its progress listener and never calls
     * onFinish.
     */
    public interface ReverseCallback {
        void onFinish(boolean success);
    }
}
