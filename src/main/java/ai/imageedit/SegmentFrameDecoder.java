/*
 * Decodes a video, waits for the offscreen renderer to signal each rendered frame and reads its
 * pixels. For frames inside the requested millisecond range, it runs segmentation through a
 * detector obtained from the service locator and saves the first mask of each frame under a
 * per-video cache folder, keyed by presentation time. decodeFrames drives the whole loop and
 * reports progress, statistics and failures through the callback. getMask later reads those masks
 * back by the same timestamp, and stop forwards to the segmenter. videoPath, startSecond,
 * endSecond, durationSecond and frameRate must be set before decodeFrames, because they fix the
 * cache paths, the range and the progress scale.
 */
package ai.imageedit;

import android.content.Context;
import android.media.MediaCodec;
import android.os.IInterface;
import android.util.SparseArray;

import analytics.AppContextHolder;

import app.media.extract.MediaExtractorApi;
import app.segment.InteractiveSegAnalyzer;
import app.segment.MaskResult;
import videodetect.DecodeCallback;
import logutil.LogUtil;
import config.PathConfig;
import app.detector.FrameImage;
import app.detector.MaskData;
import app.detector.SegmentConfig;
import app.detector.SegmentDetector;
import app.remote.NativeLoader;
import app.remote.ServiceLocator;

import app.util3.FileUtils;
import app.util3.Logger2;
import video.reverse.OffscreenRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Frame decoder: decodes a video frame by frame and converts each decoded frame to a byte array via OffscreenRenderer.
 */
public final class SegmentFrameDecoder {
    /**
     * Absolute base folder under the app files directory; the completion marker file is written
     * below it and getMask reads masks from it.
     */
    public static final String cacheRootPath;
    /**
     * The same folder written as a path that starts with the separator instead of the files
     * directory; mask saving passes it, together with the context, to a helper.
     */
    public static final String cacheSubPath;
    public final Context context;
    /**
     * Checked on every loop pass: decoding continues only while it is true, and progress for
     * analysed frames is posted only while it is true.
     */
    public boolean decoding;
    // analyse range start, in milliseconds
    public long startSecond;
    // analyse range end, in milliseconds
    public long endSecond;
    public byte[] cachedBytes;
    /**
     * Length of the analysed range in milliseconds, used only as the progress divisor; it starts
     * at 1, not 0.
     */
    public long durationSecond;
    public InteractiveSegAnalyzer segmenter;
    /**
     * Frames per second. 1000 / frameRate is integer division giving one frame's length in
     * milliseconds (33 at 30 fps). A value of 0 would throw ArithmeticException in decodeFrames.
     */
    public int frameRate;


    /**
     * Number of frames sent to the detector, including those that yield no mask; reported with
     * analyseCostMs through onStatistics.
     */
    public int frameCount = 0;

    /**
     * Summed milliseconds spent in detection and result conversion for the frames counted in
     * frameCount.
     */
    public long analyseCostMs = 0;

    static {
        // Runs once when the class loads, so AppContextHolder.appContext must already be set
        // before the class is first touched.
        String filesDir = String.valueOf(AppContextHolder.appContext.getFilesDir());
        String res = File.separator;
        cacheRootPath = filesDir + res + PathConfig.getRootPath() + "content/segmentation";
        cacheSubPath = res + PathConfig.getRootPath() + "content/segmentation/";
    }

    /**
     * Source of the cache key for both the marker file and the saved masks; getMask must be given
     * the same path to find them.
     */
    public String videoPath = "";

    /**
     * constructor of SegmentFrameDecoder
     */
    public SegmentFrameDecoder() {
        decoding = true;
        durationSecond = 1;
        frameRate = 30;
        this.context = AppContextHolder.appContext;
    }

    /**
     * Runs until a frame passes the range end, the stream ends, or decoding turns false. Each pass
     * feeds one sample if input is still open, then handles at most one output. frameCnt counts
     * only frames whose detection yielded at least one mask; if none did, onFail reports decode
     * failed after the loop.
     */
    public final void decodeFrames(final MediaExtractorApi extractor,
            final com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.f decoder, final OffscreenRenderer
            m1Renderer,
            final ByteBuffer byteBuffer, final DecodeCallback callback) {
        boolean isEos = false;
        boolean inputEos = false;
        int frameCnt = 0;

        while (!isEos && decoding) {
            // Once end of stream has been queued, no further input ids are requested; -1 skips the
            // feeding block.
            int inputBufferId = inputEos ? -1 : decoder.a();
            if (inputBufferId >= 0) {
                ByteBuffer inputBuffer = decoder.b(inputBufferId);
                int sampleSize = extractor.readSampleData(inputBuffer);
                // A sample size of 0 or less means the extractor has no more samples, so an empty
                // buffer flagged end of stream is queued instead and input stops.
                if (sampleSize > 0) {
                    decoder.b(inputBufferId, sampleSize, extractor.getSampleTime(), 0);
                    extractor.advance();
                } else {
                    decoder.b(inputBufferId, 0, 0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputEos = true;
                }
            }
            // A new BufferInfo each pass, so the end-of-stream check at the bottom only sees flags
            // from this pass.
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int status = decoder.a(info);
            if (status >= 0) {
                // frame decoding finished
                if (info.presentationTimeUs > 1000 * (endSecond + 1000 / frameRate) || info.flags ==
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    // Reached once a frame passes endSecond plus one frame, or when flags equal
                    // exactly end of stream. Example: endSecond 5000 at 30 fps gives a limit of
                    // 1000 * (5000 + 33) = 5,033,000 µs. The marker file name appends startSecond
                    // and endSecond as text, so 0 and 5000 give 05000.
                    String file = cacheRootPath + File.separator + FileUtils.getFileKey(
                            new File(videoPath), true) + File.separator + startSecond + endSecond;
                    // A failed marker write is reported, but the end handling still goes on:
                    // progress 100 and the statistics are still sent.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write("video cache completely".getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        String msg = "readData FileOutputStream error : ";
                        LogUtil.logError(e, LogUtil.newBuilder(msg));
                        if (callback != null) {
                            callback.onFail(String.valueOf(20112), msg + e
                                    .getMessage());
                        }
                    }
                    int progress = 100;
                    // The counters reset only when a callback exists; without one, they keep
                    // accumulating across later calls.
                    if (callback != null) {
                        callback.onProgress(progress);
                        callback.onStatistics(frameCount, analyseCostMs);
                        frameCount = 0;
                        analyseCostMs = 0;
                    }
                    isEos = true;
                }
                // The boolean passed with the output index is false for the final buffer and true
                // for frames that go on to the render wait.
                if (isEos) {
                    decoder.a(status, false);
                } else {
                    decoder.a(status, true);

                    //wait to render
                    long startTime = System.currentTimeMillis();
                    // Polls in 5 ms waits until the renderer flags a new frame. An interrupt is
                    // logged, the interrupt flag is restored and decoding ends. Clearing the flag
                    // makes the next frame wait afresh.
                    synchronized (m1Renderer.frameSyncObject) {
                        while (!m1Renderer.frameAvailable) {
                            try {
                                m1Renderer.frameSyncObject.wait(5);
                            } catch (InterruptedException e) {
                                Logger2.error("Interrupt error " + e.getMessage());
                                Thread.currentThread().interrupt();
                                // Returning here also skips the frameCnt check after the loop, so
                                // no decode failed report follows an interrupt.
                                return;
                            }
                        }
                        m1Renderer.frameAvailable = false;
                    }
                    m1Renderer.textureRender.checkGlError("before updateTexImage");
                    m1Renderer.surfaceTexture.updateTexImage();
                    m1Renderer.drawImage();
                    // Every rendered frame is read into byteBuffer, including those outside the
                    // range; only the range check below decides whether it is analysed.
                    m1Renderer.readPixels(byteBuffer);
                    long endTime = System.currentTimeMillis();
                    Logger2.e("decode cost time:" + (endTime - startTime));
                    // Inclusive range in microseconds, with the upper end extended by one frame as
                    // in the end check. With startSecond 1000 and endSecond 5000 at 30 fps, frames
                    // from 1,000,000 to 5,033,000 µs are analysed.
                    if (info.presentationTimeUs >= startSecond * 1000 && info.presentationTimeUs <= (endSecond + 1000
                            / frameRate) * 1000) {
                        // Only a heap-backed buffer exposes array(). A direct buffer skips
                        // analysis for every frame, leaving frameCnt at 0 and ending in onFail.
                        if (byteBuffer.hasArray()) {
                            long beforeGenerate = System.currentTimeMillis();
                            byte[] imageBytes = byteBuffer.array();
                            Logger2.info("analyseFrame|Enter!");
                            FrameImage frameImage = new FrameImage(imageBytes);
                            NativeLoader client = NativeLoader.LoaderHolder.instance;
                            Context analyzerContext = segmenter.context.context;
                            SegmentConfig config = InteractiveSegAnalyzer.sessionConfig;
                            List<MaskData> detected;
                            // The loader is shared, so initialisation and detection run under its
                            // lock. A failed init (negative result) leaves initialized false and
                            // is retried on the next frame, while the current frame gets an empty
                            // result.
                            synchronized (client) {
                                if (!client.initialized && client.init(config) >= 0) {
                                    client.initialized = true;
                                }
                                if (!client.initialized) {
                                    Logger2.error("not initialed, return!");
                                    detected = new ArrayList<>();
                                } else {
                                    IInterface delegate = ServiceLocator.RemoteServiceHolder.instance.getDelegate();
                                    if (delegate == null) {
                                        Logger2.error("delegate is null, return!");
                                        detected = new ArrayList<>();
                                    } else {
                                        // stays empty when the delegate is no detector or detection throws
                                        detected = new ArrayList<>();
                                        try {
                                            if (delegate instanceof SegmentDetector) {
                                                detected = ((SegmentDetector) delegate).detect(frameImage);
                                            }
                                        } catch (Exception e) {
                                            Logger2.error("detectFromRemote|has exception: " + e);
                                        }
                                    }
                                }
                            }
                            // An empty detection list still passes through conversion and is
                            // counted in frameCount below, but adds nothing to frameCnt.
                            ArrayList<MaskResult> results = InteractiveSegAnalyzer.convertResults(detected);
                            if (results.isEmpty()) {
                                Logger2.error("analyseFrame|results is empty!");
                            }
                            SparseArray<MaskResult> analysedResult = new SparseArray<>();
                            for (int i = 0; i < results.size(); i++) {
                                analysedResult.put(i, results.get(i));
                            }
                            long afterAnalyse = System.currentTimeMillis();
                            long analyseCost = afterAnalyse - beforeGenerate;
                            analyseCostMs += analyseCost;
                            frameCount++;
                            LogUtil.logCost("analyseFrame cost:", analyseCost);
                            if (analysedResult.size() > 0) {
                                frameCnt++;
                                // Only the first mask of each frame is kept.
                                byte[] result = analysedResult.get(0).data;
                                if (decoding && callback != null) {
                                    // Progress example: startSecond 0, durationSecond 5000 and a
                                    // frame at 2,500,000 µs give 2,500,000 * 100.0 / 5,000,000 =
                                    // 50.
                                    callback.onProgress((int) ((info.presentationTimeUs - startSecond * 1000) * 100.0 / (durationSecond * 1000)));
                                }
                                try {
                                    // The mask is handed to helpers along with a path built from
                                    // cacheSubPath, the video key and the presentation time as
                                    // text. If they throw, onFail is called and decoding continues
                                    // with the next frame.
                                    com.huawei.hms.videoeditor.sdk.util.k_2.i(result,
                                            com.huawei.hms.videoeditor.sdk.util.k_2.b(context,
                                            cacheSubPath + File.separator + FileUtils.getFileKey(
                                                    new File(videoPath), true), info.presentationTimeUs + ""));
                                    Pattern pattern = Logger2.PATTERN;
                                } catch (com.huawei.hms.videoeditor.sdk.util.k_2.c
                                        | com.huawei.hms.videoeditor.sdk.util.k_2.b_2 | IOException e) {
                                    String msg = "readData FileUtil saveImageByte error : ";
                                    LogUtil.logError(e, LogUtil.newBuilder(msg));
                                    if (callback != null) {
                                        callback.onFail(String.valueOf(20112), msg + e
                                                .getMessage());
                                    }
                                }

                            }
                            long afterGenerate = System.currentTimeMillis();
                            Logger2.e("cache data cost:" + (afterGenerate - afterAnalyse));
                        }
                    }
                }
            }
            if (info.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                isEos = true;
            }
        }
        // Also fires when decoding was stopped before any mask, or when every analysed frame had
        // no mask, since frameCnt counts only frames that produced one.
        if (frameCnt == 0 && callback != null) {
            callback.onFail(String.valueOf(20112), "decode failed.");
        }
    }


    /**
     * get mask of certain time point of video
     *
     * @param timeUs   time of certain point
     * @param videoUri video uri， local path of video
     * @return mask bytes of pointed time, or an empty array
     */
    public static byte[] getMask(long timeUs, String videoUri) {
        // Looks for a file named exactly timeUs in the video's folder under cacheRootPath, so
        // timeUs must match a stored presentation time. A missing file or an IOException returns
        // an empty array, so callers must treat length 0 as no mask.
        String notPic = cacheRootPath + File.separator + FileUtils.getFileKey(
                new File(videoUri), true);
        if (!(new File(notPic + File.separator + timeUs)).exists()) {
            return new byte[0];
        }
        try {
            byte[] bytes = com.huawei.hms.videoeditor.sdk.util.k_2.q(
                    notPic + File.separator + timeUs);
            Pattern pattern = Logger2.PATTERN;
            return bytes;
        } catch (IOException e) {
            LogUtil.logWarning(e, LogUtil.newBuilder("getMask notPic FileUtil fileToByteArray error : "));
        }
        return new byte[0];
    }

    /**
     * stop decode
     */
    public final void stop() {
        // stop only forwards to the segmenter and leaves decoding untouched, so a running
        // decodeFrames loop is not ended by this call.
        Logger2.e("enter stop");
        if (segmenter != null) {
            segmenter.stop();
            Logger2.e("stop success");
        }

    }
}
