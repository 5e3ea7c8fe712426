/*
 * Builds and caches human-tracking analyzers and converts detector output into app objects.
 * create, under the class monitor, records the model's AppInfo, resolves the newest model file's
 * canonical path into folderPath, then reuses or stores an engine under a key made from the app
 * context's unique key and the session. It then initialises the tracking delegate and the detector
 * with the context bundle and folder path. toResult copies one frame's bounds, mask bytes, bitmap
 * and key points into a TrackingResult, and convertResults maps RectBox items to PersonBox values.
 */
package facetrack;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.hms.videoeditor.ai.common.AIException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analyzer.AnalyzerKey;
import core.AppContext;
import analyzer.BaseAnalyzer;
import analyzer.FrameData;
import daldavia.BundleMessage;
import daldavia.RectBox;
import daldavia.TrackingResult;
import ai.localmodel.LocalModelManager;
import app.util3.Logger2;
import app.daldavia.DaldaViaDelegateCreator;
import app.daldavia.DaldaViaDetector;

public final class DetectEngine extends BaseAnalyzer<PersonBox> {

    /**
     * Keyed by AnalyzerKey (app context unique key plus Session). Entries are added in create
     * while the class monitor is held and are never removed there.
     */
    public static final HashMap engines = new HashMap();

    /**
     * Replaced with a new AppInfo on every create call.
     */
    public static AppInfo appInfo;

    /**
     * Empty until create resolves a model path; the most recent successful create decides its
     * value for all engines.
     */
    public static String folderPath = "";
    public final AppContext config;

    public DetectEngine(AppContext appContext) {
        this.config = appContext;
    }

    public static TrackingResult toResult(FrameData frameData, List list) {
        FrameData.FrameInfo frameInfo = frameData.frameInfo;
        TrackingResult trackingResult = new TrackingResult();
        trackingResult.left = frameInfo.width;
        trackingResult.top = frameInfo.height;
        trackingResult.bottom = frameInfo.format;
        trackingResult.right = frameInfo.rotation;
        ByteBuffer byteBuffer = frameData.byteBuffer;
        if (byteBuffer != null) {
            // array() returns the buffer's backing array without copying and throws if the buffer
            // has no accessible array.
            trackingResult.maskData = byteBuffer.array();
        }
        Bitmap bitmap = frameData.bitmap;
        if (bitmap == null) {
            trackingResult.image = null;
        } else {
            trackingResult.image = bitmap;
        }
        if (list == null) {
            trackingResult.keyPoints = null;
        } else {
            trackingResult.keyPoints = list;
        }
        return trackingResult;
    }

    /**
     * The inner block locks the same class monitor that the static synchronized modifier already
     * holds; Java monitors are reentrant, so this nesting cannot deadlock.
     */
    public static synchronized DetectEngine create(AppContext appContext, Session session) {
        DetectEngine detectEngine;
        Throwable error;
        synchronized (DetectEngine.class) {
            Logger2.debug("create|Enter!");
            AnalyzerKey analyzerKey = new AnalyzerKey(appContext.getKey(), session);
            // The lookup runs before the model path is resolved, but a new engine is stored only
            // after the path succeeds, so a failure adds no map entry.
            detectEngine = (DetectEngine) engines.get(analyzerKey);
            HashMap hashMap = engines;
            appInfo = new AppInfo("humantrack-app");
            LocalModelManager instance = LocalModelManager.getInstance();
            try {
                // getCanonicalPath can throw IOException, which the catch below turns into
                // IllegalArgumentException.
                String canonicalPath = instance.getRecentModelFile(appInfo).getCanonicalPath();
                folderPath = canonicalPath;
                Logger2.debug("mFolderPath= " + canonicalPath);
                if (detectEngine == null) {
                    detectEngine = new DetectEngine(appContext);
                    hashMap.put(analyzerKey, detectEngine);
                }
                DaldaViaDetector daldaViaDetector = DaldaViaDetector.DetectorHolder.instance;
                Context context = appContext.context;
                // Delegate init runs while holding the detector's monitor; initialize is called
                // later, outside that block.
                synchronized (daldaViaDetector) {
                    DaldaViaDelegateCreator.DelegateHolder.instance.setContext(context);
                }
                Bundle bundle = appContext.getBundle();
                // The fixed service-name entry is added to the bundle before the bundle is wrapped
                // with folderPath.
                bundle.putString("com.huawei.hms.client.service.name:video-editor-ai",
                        "video-editor-ai-DaldaVia:1.7.0.300");
                int initialize = daldaViaDetector.initialize(new BundleMessage(bundle, folderPath));
                // A negative result is only logged: the engine stays in the map and is still
                // returned.
                if (initialize < 0) {
                    Logger2.error("create|Initial failed.");
                }
            } catch (AIException | IOException e) {
                error = e;
                Logger2.error("create AIFenreNexAnalyzer error: " + error.getMessage());
                // The caller sees only this fixed message; the original error's message appears in
                // the log line above.
                throw new IllegalArgumentException("Missing model.");
            }
        }
        return detectEngine;
    }

    /**
     * Returns a new list in input order. A null input gives an empty list and a warning, and each
     * element is expected to be a RectBox.
     */
    public static final ArrayList convertResults(List list) {
        ArrayList arrayList = new ArrayList();
        if (list == null) {
            Logger2.warn("convert|result is null!");
            return new ArrayList();
        }
        for (int i = 0; i < list.size(); i++) {
            ArrayList results = arrayList;
            // Edges are passed as left, top, right, bottom to match the PersonBox constructor.
            results.add(new PersonBox(((RectBox) list.get(i)).bitmap, ((RectBox) list.get(i)).left, ((RectBox) list.get(i)).top, ((RectBox) list.get(i)).right, ((RectBox) list.get(i)).bottom));
            arrayList = results;
        }
        return arrayList;
    }
}
