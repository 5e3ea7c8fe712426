/*
 * Drives human tracking on images and video. initialize downloads the model and passes
 * DaldaViaInitCallback to the result handlers. getPersonRect picks a person box in a single
 * bitmap, guided by points. startVideoDaldaViaDetect queues decoding of a time range that feeds
 * frames to DaldaViaDetectCallback. stop releases the shared detector. getPersonRect returns null
 * until an engine is installed. Every detection and release locks the DaldaViaDetector singleton,
 * because several methods use it.
 */
package ai.imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;
import analyzer.FrameData;

import ai.localmodel.LocalModelManager;
import ai.localmodel.RegionConfig;
import app.ai.callbacks.HumanTrackDetectListener;
import app.ai.callbacks.HumanTrackModelListener;
import app.daldavia.DaldaViaDetector;
import app.task2.CompletableTask;
import app.util3.Logger2;

import facetrack.AppInfo;
import facetrack.DetectCallbackAdapter;
import facetrack.DetectEngine;
import facetrack.EngineManager;
import facetrack.InitCallbackAdapter;
import facetrack.PersonBox;
import facetrack.ResultHandler;
import facetrack.Session;
import daldavia.BundleMessage;
import daldavia.TrackingResult;
import videodetect.VideoDetector;

/**
 * Holds the human-tracking engine and per-run counters. detectCount and costTime are updated by
 * the callbacks and reset in DaldaViaDetectCallback.onFinish.
 */
public final class DaldaViaHelper {
    /**
     * Used in the cache path built by DaldaViaDetectCallback. It stays "noId" when no editor is
     * given.
     */
    public String editorId = "noId";

    public int detectCount = 0;

    public long costTime = 0;

    public DetectEngine engine;

    public VideoDetector videoDetector;

    public DaldaViaHelper(HuaweiVideoEditor huaweiVideoEditor) {
        if (huaweiVideoEditor != null) {
            this.editorId = huaweiVideoEditor.t;
        }
    }

    /**
     * Returns the first box found in the bitmap, or null when no engine is installed or nothing is
     * detected. The points go into the tracking input, unlike the per-frame path, which passes
     * none, and the detector runs in "preDetect" mode.
     */
    public final PersonBox getPersonRect(Bitmap bitmap, List<Point> list) {
        Logger2.debug("enter selectDaldaViaPerson");
        DetectEngine detectEngine = this.engine;
        if (detectEngine == null) {
            return null;
        }
        FrameData frameData = new FrameData(bitmap);
        int logLevel = Logger2.logLevel;
        frameData.validate();
        frameData.prepare();
        SparseArray sparseArray = new SparseArray();
        Bundle bundle = detectEngine.config.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai",
                "video-editor-ai-DaldaVia:1.7.0.300");
        BundleMessage bundleMessage = new BundleMessage(bundle, DetectEngine.folderPath);
        DaldaViaDetector detector = DaldaViaDetector.DetectorHolder.instance;
        Context context = detectEngine.config.context;
        TrackingResult frameInput = DetectEngine.toResult(frameData, list);
        List detected;
        synchronized (detector) {
            detected = detector.detectFromRemote(frameInput, bundleMessage, "preDetect");
        }
        ArrayList results = DetectEngine.convertResults(detected);
        if (results.isEmpty()) {
            Logger2.error("analyseFrame|results is empty!");
        }
        for (int i = 0; i < results.size(); i++) {
            sparseArray.put(i, results.get(i));
        }
        // Only the box at key 0, the first result, is returned. Any others are dropped.
        if (sparseArray.size() > 0) {
            Logger2.debug("get DaldaViaPerson box success");
            return (PersonBox) sparseArray.get(0);
        }
        return null;
    }

    /**
     * Releases the shared detector only while it is still initialized, so a second stop skips
     * destroy. The video detector is dropped even when no engine was set, and the next start
     * creates a new one.
     */
    public final void stop() {
        Logger2.debug("enter stop");
        DetectEngine detectEngine = this.engine;
        if (detectEngine != null) {
            Logger2.info("stop|Enter!");
            try {
                DaldaViaDetector detector = DaldaViaDetector.DetectorHolder.instance;
                Context context = detectEngine.config.context;
                synchronized (detector) {
                    Logger2.info("release|Enter!");
                    if (detector.initialized) {
                        detector.destroy();
                        detector.initialized = false;
                    }
                    Logger2.info("release|Enter!");
                }
            } catch (Exception e) {
                // Any exception from the release is caught, so stop still goes on to clear the
                // video detector.
                androidx.collection.b_2.g("exception:", e);
            }
            Logger2.debug("stop success");
        }
        if (this.videoDetector != null) {
            this.videoDetector = null;
        }
    }

    /**
     * Starts detection over [startTime, endTime] of the video. Progress, per-frame results and
     * completion arrive through DaldaViaDetectCallback. An empty path returns without
     * notifying the listener. A null path throws NullPointerException.
     */
    public final void startVideoDaldaViaDetect(String videoPath, long startTime, long endTime, HumanTrackDetectListener humanTrackDetectListener) {
        Logger2.debug("enter startVideoDaldaViaDetect");
        if (videoPath.isEmpty()) {
            Logger2.debug("videoPath is null");
            return;
        }
        if (this.videoDetector == null) {
            // The VideoDetector is created on first use and reused across runs until stop clears
            // it.
            this.videoDetector = new VideoDetector();
        }
        VideoDetector videoDetector = this.videoDetector;
        DaldaViaDetectCallback callback = new DaldaViaDetectCallback(this, humanTrackDetectListener, videoPath);
        Logger2.info("enter getThumbNail");
        if (videoPath.isEmpty()) {
            Logger2.info("VideoPath is null");
        } else {
            // The range and the listener are set on the detector before the runnable is queued.
            videoDetector.startTime = startTime;
            videoDetector.endTime = endTime;
            videoDetector.listener = callback;
            com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(new androidx.media3.exoplayer.drm.VideoFrameDetectRunnable(1, videoDetector, videoPath, callback));
        }
    }

    public final void initialize(HumanTrackModelListener humanTrackModelListener) {
        Logger2.debug("enter initialize");
        // This start time goes to DaldaViaInitCallback, which adds the initialization time to
        // costTime.
        long currentTimeMillis = System.currentTimeMillis();
        Session session = new Session();
        AppContext appContext = AppContext.getInstance();
        EngineManager engineManager = new EngineManager(appContext);
        DaldaViaInitCallback initCallback = new DaldaViaInitCallback(this, humanTrackModelListener, currentTimeMillis);
        // Both statics on EngineManager are set first because the downloadModel call below reads
        // them.
        EngineManager.appInfo = new AppInfo("humantrack-app");
        EngineManager.modelManager = LocalModelManager.getInstance();
        int logLevel = Logger2.logLevel;
        Object defaultOptions = RegionConfig.Holder.INSTANCE;
        RegionConfig loadOptions = new RegionConfig();
        InitCallbackAdapter callbackAdapter = new InitCallbackAdapter(initCallback);
        CompletableTask task = EngineManager.modelManager.downloadModel(EngineManager.appInfo, loadOptions, callbackAdapter);
        // The success and failure handlers each receive the same init callback, engine manager and
        // session.
        task.addOnSuccessListener(new ResultHandler(initCallback, engineManager, session));
        task.addOnFailureListener(new DetectCallbackAdapter(initCallback, engineManager, session));
    }

    /**
     * Holds one cached person box as float coordinates. The constructor order is left, top, right,
     * bottom, whatever the field order.
     */
    public static final class Box {

        public final float bottom;

        public final float left;

        public final float right;

        public final float top;

        public Box(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
