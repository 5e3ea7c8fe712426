/*
 * Builds and runs an image-edit analyzer backed by a locally stored model. create resolves the
 * newest model folder into the shared static folderPath, caches one analyzer per options name and
 * config, binds the creator loader to the application context and initializes the shared detector.
 * analyseFrame needs that folderPath, passes each frame with a task config to the detector and
 * wraps the results as ImageFrame entries keyed by position. Every create call overwrites the
 * static modelKey and folderPath, so all analyzers use the last resolved model.
 */
package imageedit3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.hms.videoeditor.ai.common.AIException;

import ai.localmodel.LocalModelManager;
import analyzer.AnalyzerKey;
import core.AppContext;
import analyzer.BaseAnalyzer;
import analyzer.FrameData;
import app.zaldario.DefaultZaldaRio;
import imageedit.ImageResult;
import imageedit.ImageTaskConfig;
import imageedit2.ImageEditCreatorLoader;
import imageedit2.ImageEditDetector;
import app.util3.Logger2;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImageEditAnalyzer extends BaseAnalyzer<ImageFrame> {
    public final AppContext options;

    public final IdKey config;

    public static ModelKey modelKey;

    /**
     * Empty until create resolves a model file, and analyseFrame refuses to run while it stays
     * empty.
     */
    public static String folderPath = "";

    // One analyzer per options name and config
    public static final HashMap<AnalyzerKey, ImageEditAnalyzer> analyzerCache
            = new HashMap<>();

    public ImageEditAnalyzer(AppContext options, IdKey config) {
        this.options = options;
        this.config = config;
    }

    /**
     * Synchronized on the class, so cache lookup, the static writes and detector setup happen for
     * one caller at a time. IdKey always has mode 0, so two calls with the same options name
     * return the same analyzer, and that analyzer keeps the options of the first call.
     */
    public static synchronized ImageEditAnalyzer create(AppContext options, IdKey config) {
        Logger2.debug("create|Enter!");
        String s = options.getKey();

        AnalyzerKey key
                = new AnalyzerKey(s, config);

        ImageEditAnalyzer analyzer = analyzerCache.get(key);
        modelKey = new ModelKey("imageedit");

        LocalModelManager manager = ai.localmodel.LocalModelManager.getInstance();
        try {
            // If resolving the model or its canonical path fails, nothing is cached and the caller
            // gets IllegalArgumentException from the catch below.
            File file = manager.getRecentModelFile(modelKey);
            folderPath = file.getCanonicalPath();

            Logger2.info("mFolderPath= "
                            + folderPath
            );

            if (analyzer == null) {
                analyzer = new ImageEditAnalyzer(options, config);
                analyzerCache.put(key, analyzer);
            }

            ImageEditDetector detector
                    = ImageEditDetector.DetectorHolder.instance;

            Context appContext = options.context;
            synchronized (detector) {
                int modelLevel = ImageEditCreatorLoader.version;

                ImageEditCreatorLoader loader2
                        = ImageEditCreatorLoader.CreatorHolder.instance;
                Context context = appContext;
                if (context == null) {
                    throw new IllegalArgumentException(
                            "applicationContext can't be null"
                    );
                }

                // Falls back to the given context when it has no application context, so loader2
                // always gets a non-null context.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                context = applicationContext;
                loader2.context = context;

                DefaultZaldaRio.InstanceHolder.instance.resolveError(appContext, loader2);
            }

            Bundle extra = options.getBundle();
            extra.putString("com.huawei.hms.client.service.name:ml-computer-vision",
                    "ml-computer-vision-ImageEdit:1.3.0.300");

            // A negative code is only logged, and the analyzer is still returned.
            int err =
                    detector.initialize(
                            new ImageTaskConfig(config.mode, folderPath, extra));

            if (err < 0) {
                Logger2.info("create|Initial failed.");
            }
        } catch (AIException | IOException e) {
            Logger2.info("create AIImageEditAnalyzer error: " + e.getMessage());
            throw new IllegalArgumentException("Missing model.");
        }
        return analyzer;
    }


    @Override
    public SparseArray<ImageFrame> analyseFrame(FrameData frame) {
        SparseArray<ImageFrame> sparseArray = new SparseArray<>();
        if (TextUtils.isEmpty(folderPath)) {
            Logger2.info("analyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }

        frame.prepare();
        frame.validate();

        ImageEditDetector detector = ImageEditDetector.DetectorHolder.instance;

        Bundle extra = options.getBundle();
        extra.putString("com.huawei.hms.client.service.name:ml-computer-vision",
                "ml-computer-vision-ImageEdit:1.3.0.300");

        // Built fresh for each frame from the current static folderPath, so a later create call
        // changes the model used here.
        ImageTaskConfig imageTaskConfig
                = new ImageTaskConfig(config.mode, folderPath, extra);

        List<ImageFrame> results = convertResults(
                detector.detectFromRemote(
                        options.context,
                        frame,
                        imageTaskConfig));

        if (results.isEmpty()) {
            Logger2.info("analyseFrame|results is empty!");
        }

        // Result i goes to key i, so an empty result list yields an empty SparseArray rather than
        // an error.
        for (int i = 0; i < results.size(); i++) {
            sparseArray.put(i, results.get(i));
        }

        return sparseArray;
    }

    public static final ArrayList<ImageFrame> convertResults(List<ImageResult> result) {
        ArrayList<ImageFrame> list = new ArrayList<>();
        // A null detector result is logged and turned into an empty list, which analyseFrame
        // treats the same as no results.
        if (result == null) {
            Logger2.warn("convert|result is null!");
            return new ArrayList<>();
        }

        for (int i = 0; i < result.size(); i++) {
            list.add(
                new ImageFrame(
                    result.get(i).resultBitmap,
                    result.get(i).resultBytes,
                    result.get(i).success
                )
            );

        }

        return list;

    }
}
