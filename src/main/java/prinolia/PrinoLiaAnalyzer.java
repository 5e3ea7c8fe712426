/*
 * Runs image segmentation on frames through a shared engine and returns each output buffer keyed
 * by its position. The static create method resolves the newest local model file, stores its path
 * and model info in static fields shared by all instances, and initializes the engine.
 * analyseFrame then requires that path, builds fresh options for each frame, and calls the
 * engine's delegate. stop releases the engine. Engine flag checks, detection and release all run
 * while holding the engine's lock.
 */
package prinolia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.SparseArray;

import ai.prinolia.PrinoLiaDelegateFactory;
import ai.prinolia.PrinoLiaEngine;
import ai.localmodel.LocalModelManager;
import core.AppContext;
import analyzer.BaseAnalyzer;
import analyzer.FrameData;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.ai.common.AIException;

import prinolia.ipc.ImageBytes;
import prinolia.ipc.PrinoLiaDelegate;
import prinolia.ipc.SegmentImage;
import prinolia.ipc.SegmentOptions;

import logutil.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Image-Segmentation Analyzer
 */
public final class PrinoLiaAnalyzer extends BaseAnalyzer<ByteArrayKey> {

    /**
     * Replaced on each create call and shared by all instances.
     */
    public static ModelInfo modelInfo;

    /**
     * Empty until create resolves the model file; analyseFrame refuses to run while it is empty.
     */
    public static String folderPath = "";

    public final AppContext config;

    public final AnalyzerOptions options;

    /**
     * Holds the points passed to the latest analyseFrame call, which are sent along with that
     * frame.
     */
    public List<Point> points;

    public PrinoLiaAnalyzer(AppContext appContext, AnalyzerOptions options) {
        this.config = appContext;
        this.options = options;
    }

    /**
     * The class-level lock keeps concurrent create calls from overwriting the static model info
     * and path partway through. A failure to read the model file, or an AIException, becomes an
     * IllegalArgumentException with the message "Missing model."
     */
    public static synchronized PrinoLiaAnalyzer create(AppContext appContext, AnalyzerOptions options) {
        Logger2.debug("create|Enter!");
        PrinoLiaAnalyzer localImageSegment = new PrinoLiaAnalyzer(appContext, options);
        modelInfo = new ModelInfo("prinolia-kit");
        LocalModelManager modelManager = LocalModelManager.getInstance();
        try {
            folderPath = modelManager.getRecentModelFile(modelInfo).getCanonicalPath();
            PrinoLiaEngine engine = PrinoLiaEngine.InstanceHolder.INSTANCE;
            Context context = appContext.context;
            synchronized (engine) {
                PrinoLiaDelegateFactory.InstanceHolder.INSTANCE.setContext(context);
            }
            Bundle bundle = appContext.getBundle();
            bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-PrinoLia:1.7.0.300");
            int initCode = engine.initialize(new SegmentOptions(bundle, options.type, options.index, options.level,
                options.flags, folderPath));
            // A negative code is only logged, and the analyzer is still returned. create does not
            // set engine.initialized itself; analyseFrame retries initialization while that flag
            // is false.
            if (initCode < 0) {
                Logger2.error("create|Initial failed.");
            }
            return localImageSegment;
        } catch (AIException | IOException model) {
            Logger2.error(LogUtil.newBuilder("create AIPrinoLiaAnalyzer error: ").append(model.getMessage()).toString());
            throw new IllegalArgumentException("Missing model.");
        }
    }

    @Override
    public final SparseArray<ByteArrayKey> analyseFrame(FrameData frameData, ArrayList<Point> points) {
    int logLevel = Logger2.level;
    // create must have run in this process first, since it fills the static path.
    if (TextUtils.isEmpty(folderPath)) {
      Logger2.error("mFolderPath is null!");
      throw new IllegalArgumentException("Missing mFolderPath.");
    }
    frameData.validate();
    frameData.prepare();
    SparseArray<ByteArrayKey> results = new SparseArray<>();
    Bundle bundle = config.getBundle();
    bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-PrinoLia:1.7.0.300");
    SegmentOptions options =
        new SegmentOptions(bundle, this.options.type, this.options.index, this.options.level,
            this.options.flags, folderPath);
    this.points = points;
    PrinoLiaEngine engine = PrinoLiaEngine.InstanceHolder.INSTANCE;
    Context context = config.context;
    FrameData.FrameInfo frameInfo = frameData.frameInfo;
    SegmentImage image = new SegmentImage();
    image.width = frameInfo.width;
    image.height = frameInfo.height;
    image.rotation = frameInfo.rotation;
    image.format = frameInfo.format;
    ByteBuffer byteBuffer = frameData.byteBuffer;
    if (byteBuffer != null) {
      // Takes the buffer's backing array directly, so a buffer without an accessible array throws
      // here. With no buffer, the image bytes are not assigned.
      image.bytes = byteBuffer.array();
    }
    Bitmap bitmap = frameData.bitmap;
    if (bitmap == null) {
      image.bitmap = null;
    } else {
      image.bitmap = bitmap;
    }
    List<Point> framePoints = this.points;
    if (framePoints == null) {
      image.points = null;
    } else {
      image.points = framePoints;
    }
    List<ImageBytes> segmentResults;
    synchronized (engine) {
      // Lazy initialization: the flag is set only when initialize returns a non-negative code, so
      // a failed attempt is retried on the next frame.
      if (!engine.initialized && engine.initialize(options) >= 0) {
        engine.initialized = true;
      }
      if (!engine.initialized) {
        Logger2.error("detectFromRemote|is not initialed, return!");
        segmentResults = new ArrayList<>();
      } else {
        IInterface delegate = PrinoLiaDelegateFactory.InstanceHolder.INSTANCE.getDynamicDelegate();
        if (delegate == null) {
          Logger2.error("detectFromRemote|delegate is null, return!");
          segmentResults = new ArrayList<>();
        } else {
          segmentResults = null;
          boolean detected = false;
          try {
            if (delegate instanceof PrinoLiaDelegate) {
              // Only a PrinoLiaDelegate is called. A detect call that returns null leaves
              // segmentResults null, which is handled after the lock is released.
              segmentResults = ((PrinoLiaDelegate) delegate).detect(image, options);
              detected = true;
            }
          } catch (Exception e) {
            Logger2.error("detectFromRemote|has exception: " + e);
          }
          // a delegate of another type or a failed call yields an empty result
          if (!detected) {
            segmentResults = new ArrayList<>();
          }
        }
      }
    }
    List<ByteArrayKey> result = new ArrayList<>();
    if (segmentResults == null) {
      Logger2.warn("convert|result is null!");
      result = new ArrayList<>();
    } else {
      for (int index = 0; index < segmentResults.size(); index++) {
        result.add(new ByteArrayKey(segmentResults.get(index).bytes));
      }
    }
    // An uninitialized engine, a missing delegate, a failed detection and zero outputs all end
    // here with an empty map.
    if (result.isEmpty()) {
      Logger2.error("analyseFrame|results is empty!");
      return results;
    }
    // Keys follow list order, so two outputs become entries 0 and 1.
    for (int index = 0; index < result.size(); index++) {
      results.put(index, result.get(index));
    }
    return results;
  }

    @Override
    public final void stop() {
        Logger2.debug("stop|Enter!");
        try {
            PrinoLiaEngine engine = PrinoLiaEngine.InstanceHolder.INSTANCE;
            Context context = config.context;
            synchronized (engine) {
                Logger2.debug("release|Enter!");
                // The flag guards release, so calling stop twice destroys the engine only once,
                // and a later analyseFrame initializes it again.
                if (engine.initialized) {
                    engine.destroy2();
                    engine.initialized = false;
                }
                Logger2.debug("release|Enter!");
            }
        } catch (Exception e) {
            // Exceptions from the release block are caught and passed to this call instead of
            // being rethrown.
            androidx.collection.b_2.g("exception:", e);
        }
    }

}
