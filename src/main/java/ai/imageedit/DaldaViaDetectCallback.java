/*
 * Turns frame-by-frame video detection into human-tracking results for a DaldaViaHelper. Each
 * decoded frame runs through the shared DaldaViaDetector in "detect" mode. The first person box
 * found is cached per video under the frame timestamp, and a frame with no box is reported as
 * error 20101. Per-frame time and count build up on the helper and are handed to the listener in
 * onFinish, which then resets them.
 */
package ai.imageedit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import analyzer.FrameData;

import app.ai.callbacks.HumanTrackDetectListener;
import app.daldavia.DaldaViaDetector;
import app.util3.FileUtils;
import app.util3.Logger2;

import logutil.LogUtil;
import facetrack.DetectEngine;
import facetrack.PersonBox;
import daldavia.BundleMessage;
import daldavia.TrackingResult;
import videodetect.CachePathProvider;
import videodetect.DetectListener;

public final class DaldaViaDetectCallback implements DetectListener {
    public final DaldaViaHelper helper;

    public final DetectListener listener;

    public final String videoPath;

    public DaldaViaDetectCallback(DaldaViaHelper daldaViaHelper, HumanTrackDetectListener humanTrackDetectListener, String videoPath) {
        this.helper = daldaViaHelper;
        this.listener = humanTrackDetectListener;
        this.videoPath = videoPath;
    }

    @Override
    public final void onProgress(int progress) {
        this.listener.onProgress(progress);
    }

    @Override
    public final void onFrameAvailable(ByteBuffer byteBuffer, int width, int height, long timestamp) {
        FrameData.FrameInfo frameInfo = 
                new FrameData.FrameInfo(width, height, 0, 17);
        FrameData frameData = new FrameData(byteBuffer, frameInfo);
        long currentTimeMillis = System.currentTimeMillis();
        DetectEngine detectEngine = this.helper.engine;
        int logLevel = Logger2.logLevel;
        // The model folder is a static on DetectEngine. If it is empty, the frame is rejected by
        // throwing IllegalArgumentException rather than by calling the listener.
        if (TextUtils.isEmpty(DetectEngine.folderPath)) {
            Logger2.error("analyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }
        frameData.validate();
        frameData.prepare();
        SparseArray sparseArray = new SparseArray();
        Bundle bundle = detectEngine.config.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai",
                "video-editor-ai-DaldaVia:1.7.0.300");
        BundleMessage bundleMessage = new BundleMessage(bundle, DetectEngine.folderPath);
        DaldaViaDetector detector = DaldaViaDetector.DetectorHolder.instance;
        Context context = detectEngine.config.context;
        TrackingResult frameInput = DetectEngine.toResult(frameData, null);
        List detected;
        // The detector is one shared instance, also used by getPersonRect and released by stop, so
        // calls on it are serialized.
        synchronized (detector) {
            detected = detector.detectFromRemote(frameInput, bundleMessage, "detect");
        }
        ArrayList results = DetectEngine.convertResults(detected);
        if (results.isEmpty()) {
            Logger2.error("analyseFrame|results is empty!");
        }
        // Results are keyed 0, 1, 2 and so on in detection order. Only key 0 is used below.
        for (int i = 0; i < results.size(); i++) {
            sparseArray.put(i, results.get(i));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        StringBuilder builder = LogUtil.newBuilder("analyseFrame cost time:");
        builder.append(String.valueOf(elapsed));
        Logger2.debug(builder.toString());
        DaldaViaHelper daldaViaHelper = this.helper;
        // Each analysed frame adds its own cost. For example, three frames of 40, 35 and 45 ms
        // leave costTime at 120 and detectCount at 3 until onFinish.
        daldaViaHelper.costTime += elapsed;
        daldaViaHelper.detectCount++;
        if (sparseArray.size() > 0) {
            Logger2.debug(new Gson().toJson(sparseArray));
            // Only the first box is cached. Its coordinates are copied into a Box, whose
            // constructor takes left, top, right, bottom in that order.
            DaldaViaHelper.Box box = new DaldaViaHelper.Box(((PersonBox)sparseArray.get(0)).left, ((PersonBox)sparseArray.get(0)).top, ((PersonBox)sparseArray.get(0)).right, ((PersonBox)sparseArray.get(0)).bottom);
            ArrayList arrayList = new ArrayList();
            arrayList.add(box);
            CachePathProvider cachePathProvider = new CachePathProvider(this.helper.editorId);
            String path = this.videoPath;
            String fileName = FileUtils.getFileName(new File(path),true);
            try {
                // The cache directory is rootDir + "daldaVia" + separator + editorId +
                // separator + file name. The entry name is the timestamp as text, e.g. 40000
                // becomes "40000".
                com.huawei.hms.videoeditor.sdk.util.k_2.k(
                com.huawei.hms.videoeditor.sdk.util.k_2.b(
                        cachePathProvider.context,new StringBuilder().append(CachePathProvider.rootDir).append("daldaVia").append(File.separator).append(cachePathProvider.editorId).append(File.separator).append(fileName).toString(),new StringBuilder().append("").append(timestamp).toString()),arrayList);
                Logger2.info("cache success");
            } catch (com.huawei.hms.videoeditor.sdk.util.k_2.c | com.huawei.hms.videoeditor.sdk.util.k_2.b_2 | IOException e) {
                // A cache failure is only logged. The listener gets neither an error nor a result
                // for this frame.
                Logger2.info(LogUtil.newBuilder("setCacheData: ").append(e.getMessage()).toString());
            }
            return;
        }
        // Reached only when no box was detected for the frame.
        this.listener.onError(20101, "analyseFrame failed.");
    }

    @Override
    public final void onFinish(int count, long time, String path) {
        // The count and time arguments are ignored in favour of the helper's accumulated counters.
        // Those are then zeroed so the next run starts from nothing.
        this.listener.onFinish(this.helper.detectCount, this.helper.costTime, path);
        this.helper.detectCount = 0;
        this.helper.costTime = 0L;
    }

    @Override
    public final void onError(int code, String message) {
        // The incoming code is discarded, and every detector error is reported as 20112 with the
        // original message.
        this.listener.onError(20112, message);
    }
}
