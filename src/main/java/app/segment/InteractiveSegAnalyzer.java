/*
 * Runs interactive segmentation on a bitmap through a shared native loader and a remote detector,
 * returning masks keyed by position. create resolves the newest local model file, attaches the
 * remote service, initialises the loader and saves the session config statically. analyseFrame
 * reuses that config to initialise the loader lazily and query the detector, and stop releases the
 * loader. All three lock the one NativeLoader instance, and create must run before analyseFrame
 * because only create sets sessionConfig.
 */
package app.segment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.SparseArray;

import ai.localmodel.LocalModelManager;

import core.AppContext;
import analyzer.BaseAnalyzer;

import app.util3.Logger2;
import com.huawei.hms.videoeditor.ai.common.AIException;

import app.detector.FrameImage;
import app.detector.MaskData;
import app.detector.SegmentConfig;
import app.detector.SegmentDetector;

import app.remote.NativeLoader;
import app.remote.ServiceLocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class InteractiveSegAnalyzer extends BaseAnalyzer<MaskResult> {
    public final AppContext context;
    /**
     * Static state written by create and shared by every instance; analyseFrame reads
     * sessionConfig, so a later create replaces the config that earlier analyzers use.
     */
    public static String modelPath = "";
    public static SegmentModelKey model = null;
    public static SegmentConfig sessionConfig;

    public InteractiveSegAnalyzer(AppContext appContext) {
        this.context = appContext;
    }

    /**
     * Synchronized on the class so that two concurrent creates cannot interleave their writes to
     * the static modelPath, model and sessionConfig.
     */
    public static synchronized InteractiveSegAnalyzer create(
            final AppContext appContext) {
        Logger2.info("create|Enter!");
        model = new SegmentModelKey("interactiveseg-kit");
        final LocalModelManager modelManager = LocalModelManager.getInstance();
        final InteractiveSegAnalyzer result;
        try {
            // Resolves the most recent stored file for the model key; an AIException or
            // IOException here surfaces as IllegalArgumentException with the message Missing
            // model.
            modelPath = modelManager.getRecentModelFile(model).getCanonicalPath();
            result = new InteractiveSegAnalyzer(appContext);
            final NativeLoader loader =
                    NativeLoader.LoaderHolder.instance;
            synchronized (loader) {
                final Context appContext1 = appContext.context;
                ServiceLocator.RemoteServiceHolder.instance.attach(appContext1);
            }
            Bundle p0 = appContext.getBundle();
            p0.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-InteractiveSeg:1.7.0.300");
            // A negative init result is only logged; the analyzer is still returned.
            if (loader.init(new SegmentConfig(p0, modelPath)) < 0) {
                Logger2.error("create|Initial failed.");
            }
        } catch (AIException | IOException e) {
            Logger2.error("create AIInteractiveSegAnalyzer error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        }
        if (TextUtils.isEmpty(modelPath)) {
            Logger2.error("asyncAnalyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }
        Bundle bundle = appContext.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-InteractiveSeg:1.7.0.300");
        sessionConfig = new SegmentConfig(bundle, modelPath);
        return result;
    }

    public SparseArray<MaskResult> analyseFrame(
            final Bitmap bitmap, final byte[] alphaData) {
        Logger2.info("analyseFrame|Enter!");
        List<MaskData> res;
        final FrameImage frameImage;
        final NativeLoader loader;
        final SegmentConfig config;
        frameImage = new FrameImage(bitmap, alphaData);
        loader = NativeLoader.LoaderHolder.instance;
        final Context appContext1 = this.context.context;
        config = sessionConfig;
        synchronized (loader) {
            // Initialises lazily: init runs only while the flag is false, and a negative result
            // leaves the flag false, so the next frame tries again.
            if (!loader.initialized && loader.init(config) >= 0) {
                loader.initialized = true;
            }
            if (loader.initialized) {
                // Every failure path below returns an empty list rather than throwing: no
                // delegate, a delegate that is not a SegmentDetector, or an exception from detect.
                final IInterface iInterface = ServiceLocator.RemoteServiceHolder.instance.getDelegate();
                if (iInterface == null) {
                    Logger2.error("delegate is null, return!");
                    res = new ArrayList<>();
                } else {
                    try {
                        if (iInterface instanceof SegmentDetector) {
                            res = ((SegmentDetector) iInterface).detect(frameImage);
                        } else {
                            res = new ArrayList<>();
                        }
                    } catch (Exception e) {
                        Logger2.error("detectFromRemote|has exception: " + e);
                        res = new ArrayList<>();
                    }
                }
            } else {
                Logger2.error("not initialed, return!");
                res = new ArrayList<>();
            }
        }
        // Example: detector masks with indices 3 and 7 become keys 0 and 1 in the returned
        // SparseArray, because keys follow list position while each MaskResult keeps its own
        // index.
        final ArrayList<MaskResult> frameSeg = convertResults(res);
        if (frameSeg.isEmpty()) {
            Logger2.error("analyseFrame|results is empty!");
        }
        final SparseArray<MaskResult> result = new SparseArray<>();
        for (int i = 0; i < frameSeg.size(); i = i + 1) {
            result.put(i, frameSeg.get(i));
        }
        return result;
    }

    /**
     * Wraps each MaskData's mask and index into a MaskResult in list order; a null list gives an
     * empty result.
     */
    public static ArrayList<MaskResult> convertResults(final List<MaskData> src) {
        final ArrayList<MaskResult> result = new ArrayList<>();
        if (src == null) {
            Logger2.warn("convert|result is null!");
            return new ArrayList<>();
        }
        for (int i = 0; i < src.size(); i++) {
            result.add(new MaskResult(src.get(i).mask, src.get(i).index));
        }
        return result;
    }

    /**
     * Releases the shared loader only if it was initialised and clears the flag, so the next
     * analyseFrame of any instance initialises it again. Exceptions are logged, not thrown.
     */
    public void stop() {
        Logger2.info("stop|Enter!");
        try {
            final NativeLoader loader = NativeLoader.LoaderHolder.instance;
            final Context appContext = this.context.context;
            synchronized (loader) {
                Logger2.info("release|Enter!");
                if (loader.initialized) {
                    loader.release();
                    loader.initialized = false;
                }
                Logger2.info("release|Enter!");
            }
        } catch (Exception e) {
            androidx.collection.b_2.g("exception:", e);
        }
    }
}
