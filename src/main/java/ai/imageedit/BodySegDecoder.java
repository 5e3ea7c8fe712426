/*
 * Decodes a video range frame by frame, runs body segmentation on frames inside the time window
 * and caches each mask as a file named by its presentation time. When the range ends, it writes a
 * marker file for the whole range. decodeFrames drives the extractor, the codec and the offscreen
 * renderer in one loop and reports progress, statistics and failures to the callback, while
 * getMask reads the cached masks back later. The instance fields carry the range, project, video
 * path and counters between the caller and the loop, and running lets the loop be cut short.
 */
package ai.imageedit;

import android.content.Context;
import android.media.MediaCodec;
import android.util.SparseArray;

import analytics.AppContextHolder;
import com.huawei.hms.videoeditor.sdk.util.HVEUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.media.extract.MediaExtractorApi;
import app.util3.FileUtils;
import app.util3.Logger2;
import logutil.LogUtil;
import config.PathConfig;
import videodetect.DecodeCallback;
import analyzer.FrameData;
import prinolia.PrinoLiaAnalyzer;
import prinolia.ByteArrayKey;
import video.reverse.OffscreenRenderer;

public final class BodySegDecoder {
    /**
     * Absolute cache root; CACHE_RELATIVE_DIR holds the same path without the files directory in
     * front.
     */
    public static final String CACHE_DIR;
    public static final String CACHE_RELATIVE_DIR;
    public PrinoLiaAnalyzer analyzer;
    /**
     * startTime and endTime are in milliseconds; the loop multiplies them by 1000 to compare them
     * with presentation times in microseconds.
     */
    public long startTime;
    public long endTime;
    public String projectId;
    /**
     * frameCount and analyseCostMs accumulate over analysed frames and are reset after the
     * statistics are reported at the end of a range.
     */
    public int frameCount = 0;
    public long analyseCostMs = 0L;
    public String videoPath = "";
    /**
     * Checked once per loop pass, so clearing it ends decodeFrames after the current iteration.
     */
    public boolean running = true;
    /**
     * Divisor in the progress calculation, in milliseconds.
     */
    public long duration = 1L;
    /**
     * Used in the integer division 1000 / frameRate, which pads the end of the range by one frame:
     * 30 gives 33 ms.
     */
    public int frameRate = 30;
    public final Context context = AppContextHolder.appContext;

    static {
        String filesDir = String.valueOf(AppContextHolder.appContext.getFilesDir());
        String separator = File.separator;
        // init is repeated before each getBasePath call.
        PathConfig.init();
        CACHE_DIR = filesDir + separator + PathConfig.getRootPath() + "content/bodySeg";
        PathConfig.init();
        CACHE_RELATIVE_DIR = separator + PathConfig.getRootPath() + "content/bodySeg";
    }

    /**
     * Each pass feeds at most one input sample and takes at most one output. A frame counts as
     * decoded when its mask is already cached or when analysis returns a result. If no frame
     * counts, onFail is called once after the loop.
     */
    public static void decodeFrames(BodySegDecoder decoder, MediaExtractorApi extractor,
            com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f codec, OffscreenRenderer renderer,
            ByteBuffer buffer, DecodeCallback callback) {
        int done = 0;
        int decodedCount = 0;
        boolean inputEos = false;
        while (done == 0 && decoder.running) {
            int inputIndex = inputEos ? -1 : codec.a();
            if (inputIndex >= 0) {
                int sampleSize = extractor.readSampleData(codec.b(inputIndex));
                // A non-positive sample size means the extractor has no more data, so flag 4, the
                // MediaCodec end-of-stream flag, is passed instead of a sample.
                if (sampleSize > 0) {
                    codec.b(inputIndex, sampleSize, extractor.getSampleTime(), 0);
                    extractor.advance();
                } else {
                    codec.b(inputIndex, 0, 0L, 4);
                    inputEos = true;
                }
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outputIndex = codec.a(info);
            if (outputIndex >= 0) {
                // Cutoff example: endTime 5000 and frameRate 30 give (5000 + 33) × 1000 =
                // 5,033,000 µs; a later frame or the end-of-stream flag finishes the range.
                if (info.presentationTimeUs > (decoder.endTime + 1000 / decoder.frameRate) * 1000L || info.flags == 4) {
                    String separator = File.separator;
                    // Marker file that tells later runs the whole range is cached
                    String markerPath = CACHE_DIR + separator + decoder.projectId
                            + FileUtils.getFileKey(new File(decoder.videoPath), true) + separator + decoder.startTime
                            + decoder.endTime;
                    // The marker name is startTime and endTime joined with no separator, so 0 and
                    // 5000 give "05000", inside the same per-project, per-file folder as the
                    // masks. A write failure is reported through onFail, but the range still
                    // completes.
                    try (FileOutputStream stream = new FileOutputStream(markerPath)) {
                        stream.write("video cache completely".getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e2) {
                        LogUtil.logError(e2, LogUtil.newBuilder("readData FileOutputStream error : "));
                        if (callback != null) {
                            callback.onFail(String.valueOf(20112),
                                    LogUtil.newBuilder("readData FileOutputStream error : ").append(e2.getMessage())
                                            .toString());
                        }
                    }
                    // Progress 100 and the statistics are sent even after a marker write failure,
                    // and the counters are reset only when a callback exists.
                    if (callback != null) {
                        callback.onProgress(100);
                        callback.onStatistics(decoder.frameCount, decoder.analyseCostMs);
                        decoder.frameCount = 0;
                        decoder.analyseCostMs = 0L;
                    }
                    done = 1;
                }
                // Once done, the output is handed back with false, and the loop condition then
                // exits.
                if (done != 0) {
                    codec.a(outputIndex, false);
                    continue;
                }
                codec.a(outputIndex, true);
                String separator = File.separator;
                // Masks are stored one file per presentation time under CACHE_DIR, with the
                // project id and the video's file key appended without a separator.
                String maskDir = CACHE_DIR + separator + decoder.projectId
                        + FileUtils.getFileKey(new File(decoder.videoPath), true);
                // An existing mask file means this frame was processed earlier, so analysis is
                // skipped, but progress still advances and the frame counts as decoded.
                if (new File(LogUtil.newBuilder(maskDir).append(separator).append(info.presentationTimeUs).toString())
                        .exists()) {
                    if (callback != null) {
                        // Progress example: startTime 2000 ms, duration 4000 ms and a frame at
                        // 3,000,000 µs give (3,000,000 − 2,000,000) × 100 / 4,000,000 = 25.
                        callback.onProgress((int) ((info.presentationTimeUs - decoder.startTime * 1000L) * 100.0
                                / (decoder.duration * 1000L)));
                    }
                    Pattern pattern = Logger2.PATTERN;
                    decodedCount++;
                    continue;
                }
                long decodeStart = System.currentTimeMillis();
                // Wait until the decoder has rendered the next frame to the surface
                synchronized (renderer.frameSyncObject) {
                    // Polls in 5 ms waits until frameAvailable is set; an interrupt is logged, the
                    // interrupt flag is restored and decoding ends.
                    while (!renderer.frameAvailable) {
                        try {
                            renderer.frameSyncObject.wait(5);
                        } catch (InterruptedException e2) {
                            Logger2.logError("Interrupt error " + e2.getMessage());
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                    // Cleared under the lock so the next output waits for its own frame.
                    renderer.frameAvailable = false;
                }
                OffscreenRenderer.TextureRender.checkGlError("before updateTexImage");
                renderer.surfaceTexture.updateTexImage();
                renderer.drawImage();
                // buffer receives the rendered pixels and is reused for every frame.
                renderer.readPixels(buffer);
                long decodeEnd = System.currentTimeMillis();
                Logger2.logDebug(LogUtil.newBuilder("decode cost time:").append(decodeEnd - decodeStart).toString());
                long presentationTimeUs = info.presentationTimeUs;
                // Frames before startTime are still drawn, but only frames inside the padded
                // window, with an array-backed buffer, are analysed.
                if (presentationTimeUs >= decoder.startTime * 1000L
                        && (presentationTimeUs <= (decoder.endTime + 1000 / decoder.frameRate) * 1000L
                                && buffer.hasArray())) {
                    // The pixels are passed on as a 480 by 480 frame.
                    FrameData.FrameInfo frameInfo = new FrameData.FrameInfo(480, 480, 0, 0);
                    FrameData frame = new FrameData(buffer, frameInfo);
                    long analyseStart = System.currentTimeMillis();
                    SparseArray results = decoder.analyzer.analyseFrame(frame, new ArrayList<>());
                    long analyseEnd = System.currentTimeMillis();
                    long analyseCost = analyseEnd - analyseStart;
                    decoder.analyseCostMs = decoder.analyseCostMs + analyseCost;
                    decoder.frameCount++;
                    LogUtil.logCost("analyseFrame cost:", analyseCost);
                    // Only the first result's mask is cached, and an empty result is neither
                    // counted nor saved.
                    if (results.size() > 0) {
                        decodedCount++;
                        byte[] mask = ((ByteArrayKey) results.get(0)).bytes;
                        // Progress is no longer reported once running is false.
                        if (decoder.running && callback != null) {
                            callback.onProgress((int) ((info.presentationTimeUs - decoder.startTime * 1000L) * 100.0
                                    / (decoder.duration * 1000L)));
                        }
                        try {
                            // The relative path mirrors the mask folder checked above, and the
                            // file name is the presentation time as text. A save failure is
                            // reported through onFail and the loop goes on.
                            com.huawei.hms.videoeditor.sdk.util.k_2.i(mask,
                                    com.huawei.hms.videoeditor.sdk.util.k_2.b(decoder.context,
                                            new StringBuilder().append(CACHE_RELATIVE_DIR).append(separator)
                                                    .append(decoder.projectId)
                                                    .append(FileUtils.getFileKey(new File(decoder.videoPath), true))
                                                    .toString(),
                                            new StringBuilder().append(info.presentationTimeUs).append("")
                                                    .toString()));
                        } catch (com.huawei.hms.videoeditor.sdk.util.k_2.c
                                | com.huawei.hms.videoeditor.sdk.util.k_2.b_2 | IOException e2) {
                            LogUtil.logError(e2, LogUtil.newBuilder("readData FileUtil saveImageByte error : "));
                            if (callback != null) {
                                callback.onFail(String.valueOf(20112),
                                        LogUtil.newBuilder("readData FileUtil saveImageByte error : ")
                                                .append(e2.getMessage()).toString());
                            }
                        }
                    }
                    long cacheEnd = System.currentTimeMillis();
                    Logger2.logDebug(LogUtil.newBuilder("cache data cost:").append(cacheEnd - analyseEnd).toString());
                }
            }
            // The end-of-stream flag ends the loop after this pass even when the frame lay before
            // the cutoff.
            if (info.flags == 4) {
                done = 1;
            }
        }
        // Also fires when running was cleared before any frame was cached or analysed.
        if (decodedCount == 0 && callback != null) {
            callback.onFail(String.valueOf(20112), "decode failed.");
        }
    }

    /**
     * Returns the cached mask bytes, or an empty array when the file is missing or reading fails.
     * When HVEUtil.d(path) is true, one file named bodySeg is read and timeUs is ignored;
     * otherwise the file named by timeUs is read. The second argument to getFileKey flips with
     * that same test.
     */
    public static byte[] getMask(long timeUs, String path, String projectId) {
        boolean isPicture = HVEUtil.d(path);
        String separator = File.separator;
        String maskDir = CACHE_DIR + separator + projectId + FileUtils.getFileKey(new File(path), !isPicture);
        byte[] bytes;
        IOException error;
        String message;
        if (!isPicture) {
            // Only this branch checks for the file first, and a missing file returns an empty
            // array without logging.
            if (!new File(LogUtil.newBuilder(maskDir).append(separator).append(timeUs).toString()).exists()) {
                return new byte[0];
            }
            message = "getMask notPic FileUtil fileToByteArray error : ";
            try {
                bytes = com.huawei.hms.videoeditor.sdk.util.k_2.q(maskDir + separator + timeUs);
                Pattern pattern = Logger2.PATTERN;
                return bytes;
            } catch (IOException e2) {
                error = e2;
            }
        } else {
            message = "getMask isPic FileUtil fileToByteArray error : ";
            try {
                bytes = com.huawei.hms.videoeditor.sdk.util.k_2.q(maskDir + separator + "bodySeg");
                Logger2.logDebug("read pic filterBytes success");
                return bytes;
            } catch (IOException e2) {
                error = e2;
            }
        }
        // Both branches share this logging and the empty return on IOException.
        LogUtil.logException(error, LogUtil.newBuilder(message));
        return new byte[0];
    }

    /**
     * Only the analyzer is stopped; running is left as it is.
     */
    public final void stop() {
        Logger2.logDebug("enter stop");
        PrinoLiaAnalyzer prinoLiaAnalyzer = this.analyzer;
        if (prinoLiaAnalyzer != null) {
            prinoLiaAnalyzer.stop();
            Logger2.logDebug("stop success");
        }
    }
}
