/*
 * Runs the mask detector on video frames and manages its lifecycle. create resolves the newest
 * local model folder into the static folderPath, caches one analyzer per app key and config, and
 * initializes the shared detector singleton. analyseFrame and asyncAnalyseFrame then turn a frame
 * and the current settings into detector input and wrap the returned bitmaps as MaskResult
 * objects. stop empties the cache and releases the detector, so create must run again before
 * further analysis.
 */
package peltarel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import ai.localmodel.LocalModelManager;
import analyzer.AnalyzerKey;
import core.AppContext;
import analyzer.BaseAnalyzer;
import analyzer.FrameData;
import app.peltarel.BitmapHolder;
import app.peltarel.ImageFrame;
import app.peltarel.ImageParams;
import app.task2.CallableRunnable;
import app.task2.CompletableTask;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskExecutor;
import com.huawei.hms.videoeditor.ai.common.AIException;
import peltarel.delegate.PeltaRelDelegateFactory;
import peltarel.delegate.PeltaRelDetector;
import app.util3.Logger2;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

public final class PeltaRelAnalyzer extends BaseAnalyzer<MaskResult> {
    /**
     * Set by create and read by every analysis; empty until a create call resolves the model file.
     */
    public static String folderPath = "";
    /**
     * Cache shared by all instances, keyed by the app key plus an AnalyzerConfig; stop clears it
     * entirely.
     */
    public static final HashMap<AnalyzerKey, PeltaRelAnalyzer> analyzers = new HashMap();
    public static ModelKey modelKey;
    public final AppContext config;
    public final AnalyzerConfig analyzerConfig;

    /**
     * A null list logs a warning and yields an empty list, so callers never get null; otherwise
     * order is kept with one MaskResult per holder.
     */
    public static final ArrayList<MaskResult> convertResults(List<BitmapHolder> results) {
        ArrayList converted = new ArrayList();
        if (results == null) {
            Logger2.warn("convert|result is null!");
            converted = new ArrayList();
        } else {
            for(int i = 0; i < results.size(); ++i) {
                Bitmap bitmap = results.get(i).bitmap;
                MaskResult result = new MaskResult(bitmap);
                converted.add(result);
            }
        }

        return converted;
    }

    public static ImageFrame toNativeFrame(FrameData frame) {
        FrameData.FrameInfo info = frame.frameInfo;
        ImageFrame imageFrame = new ImageFrame();
        imageFrame.width = info.width;
        imageFrame.height = info.height;
        imageFrame.top = info.top;
        imageFrame.left = info.left;
        // array() exposes the backing array itself, so a read-only or non-array-backed buffer
        // throws here; a null buffer leaves data unset.
        ByteBuffer buffer = frame.byteBuffer;
        if (buffer != null) {
            imageFrame.data = buffer.array();
        }

        Bitmap bitmap = frame.bitmap;
        if (bitmap == null) {
            imageFrame.bitmap = null;
        } else {
            imageFrame.bitmap = bitmap;
        }

        // No points are sent with the frame.
        imageFrame.points = null;
        return imageFrame;
    }

    /**
     * Synchronous analysis that fails fast with IllegalArgumentException when no model folder has
     * been resolved.
     */
    public final SparseArray<MaskResult> analyseFrame(FrameData frame, Bitmap bitmap, Boolean flipped) {
        int logLevel = Logger2.level;
        if (TextUtils.isEmpty(folderPath)) {
            Logger2.error("asyncAnalyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        } else {
            // Frame data and bitmap are prepared before toNativeFrame reads byteBuffer and bitmap.
            frame.prepareData();
            frame.prepareBitmap();
            SparseArray results = new SparseArray();
            Bundle bundle = this.config.getBundle();
            bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-Hairdyeing:1.9.0.300");
            AnalyzerConfig params = this.analyzerConfig;
            params.bitmap = bitmap;
            // Level 1 marks the synchronous call, against 0 in AnalyseTask.
            params.level = 1;
            params.flipped = flipped;
            ImageParams imageParams = new ImageParams(bundle, params.maxSize, params.bitmap, params.level, params.flipped, folderPath);
            ArrayList list;
            list = convertResults(PeltaRelDetector.InstanceHolder.instance.detectFromRemote(toNativeFrame(frame), imageParams));
            if (list.isEmpty()) {
                Logger2.error("analyseFrame|results is empty!");
            }

            // Masks are keyed by position, so two masks end up at keys 0 and 1.
            for(int i = 0; i < list.size(); ++i) {
                results.put(i, list.get(i));
            }

            return results;
        }
    }

    /**
     * Unlike analyseFrame, this path does not check folderPath; frame preparation runs on the
     * caller's thread and detection runs on the background executor.
     */
    public final CompletableTask asyncAnalyseFrame(FrameData frame, Bitmap bitmap, Boolean flipped) {
        int logLevel = Logger2.level;
        frame.prepareData();
        frame.prepareBitmap();
        Callable task = new AnalyseTask(this, bitmap, flipped, frame);
        ThreadPoolExecutor executor = TaskExecutor.INSTANCE.backgroundExecutor;
        TaskCompletionSource source = new TaskCompletionSource();
        // If the executor refuses the job, the exception is stored in the returned task rather
        // than thrown to the caller.
        try {
            executor.execute(new CallableRunnable(source, task));
        } catch (Exception e) {
            source.setException(e);
        }

        return source.task;
    }

    public final void stop() {
        Logger2.info("stop|Enter!");
        // Clears every cached analyzer, not only this one.
        analyzers.clear();
        PeltaRelDetector detector = PeltaRelDetector.InstanceHolder.instance;
        Context context = this.config.context;
        // Locking the detector serializes release with the context setup in create, and resetting
        // initialized makes a second stop skip destroy.
        synchronized(detector) {
            Logger2.info("release|Enter!");
            if (detector.initialized) {
                detector.destroy();
                detector.initialized = false;
            }
            Logger2.info("release|Enter!");
        }
    }

    public PeltaRelAnalyzer(AppContext config, AnalyzerConfig analyzerConfig) {
        this.config = config;
        this.analyzerConfig = analyzerConfig;
    }

    /**
     * Class-level synchronization keeps concurrent creates from racing on the cache and the static
     * fields.
     */
    public static synchronized PeltaRelAnalyzer create(AppContext appConfig, AnalyzerConfig bodyConfig) {
        Logger2.info("create|Enter!");
        AnalyzerKey analyzerKey = new AnalyzerKey(appConfig.getKey(), bodyConfig);
        PeltaRelAnalyzer analyzer = analyzers.get(analyzerKey);
        // modelKey is rebuilt with the same name on every call.
        modelKey = new ModelKey("peltarel-app");
        LocalModelManager modelManager = LocalModelManager.getInstance();

        try {
            // If the model file cannot be resolved, the catches below run before the cache is
            // touched, so no analyzer is added and folderPath keeps its previous value.
            folderPath = modelManager.getRecentModelFile(modelKey).getCanonicalPath();
            Logger2.info("mFolderPath= " + folderPath);

            // A matching key returns the existing instance; since AnalyzerConfig equality uses
            // bitmap identity and maxSize, configs that differ only in level or flip reuse it.
            if (analyzer == null) {
                analyzer = new PeltaRelAnalyzer(appConfig, bodyConfig);
                analyzers.put(analyzerKey, analyzer);
            }

            PeltaRelDetector detector = PeltaRelDetector.InstanceHolder.instance;
            synchronized(detector) {
                PeltaRelDelegateFactory.InstanceHolder.instance.setContext(appConfig.context);
            }

            Bundle bundle = appConfig.getBundle();
            bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-Hairdyeing:1.9.0.300");
            ImageParams imageParams = new ImageParams(bundle, bodyConfig.maxSize, bodyConfig.bitmap, bodyConfig.level, bodyConfig.flipped, folderPath);
            // The detector is initialized on every create, cached or not; a negative status is
            // only logged and the analyzer is still returned.
            int status = detector.initialize(imageParams);
            if (status < 0) {
                Logger2.error("create|Initial failed.");
            }

            return analyzer;
        } catch (AIException e) {
            Logger2.error("create SynoNiaDyeAnalyzer error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        } catch (IOException e) {
            Logger2.error("create SynoNiaDyeAnalyzer error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        }
    }
}
