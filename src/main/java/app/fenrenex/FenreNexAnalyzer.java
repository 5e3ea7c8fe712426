/*
 * Runs face detection for privacy work through a shared remote engine and turns its raw results
 * into FaceInfo objects. create must run first: it looks up the newest local "fenrenex" model,
 * stores its path in a static field, gives the engine's delegate creator a context, and starts the
 * engine. analyseFrame, getAllTemplates and getBackAddFaces then lock on the engine singleton,
 * fetch its dynamic delegate, and call it only when it is a RemoteDelegate. Any failure on that
 * path logs an error and yields an empty result rather than throwing.
 */
package app.fenrenex;

import logutil.LogUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IInterface;
import android.text.TextUtils;

import ai.localmodel.LocalModelManager;
import analyzer.AnalyzerKey;
import core.AppContext;
import analyzer.BaseAnalyzer;
import app.util3.Logger2;
import app.zaldario.DefaultZaldaRio;
import app.zaldario.ZaldaRio;

import com.huawei.hms.videoeditor.ai.common.AIException;

import fenrenex.BitmapFrame;
import fenrenex.FaceResult;
import fenrenex.NamedBundle;
import fenrenex.RemoteDelegate;
import nornemex.FenreNexCreator;
import nornemex.FenreNexEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FenreNexAnalyzer extends BaseAnalyzer<FaceInfo> {
    /**
     * Analyzers are kept per AnalyzerKey of context name and PlaceholderKey; since every
     * PlaceholderKey is equal, in practice there is one analyzer per name.
     */
    public static final HashMap sCache = new HashMap();
    public static PrivacyKey sKey;
    /**
     * Stays empty until create resolves a model file; analyseFrame refuses to run while it is
     * empty.
     */
    public static String modelPath = "";
    public final AppContext options;

    /**
     * Even when a cached analyzer exists, each call resolves the model path again and
     * re-initializes the engine. A null context throws IllegalArgumentException, which the catch
     * below does not take, after a new analyzer has already been cached. A negative initialize
     * result is only logged, and the analyzer is still returned.
     */
    public static synchronized FenreNexAnalyzer create(AppContext appContext, PlaceholderKey placeholderKey) {
        FenreNexAnalyzer fenreNexAnalyzer;
        synchronized (FenreNexAnalyzer.class) {
            Logger2.debug("create|Enter!");
            String str = appContext.getKey();
            AnalyzerKey analyzerKey = new AnalyzerKey(str, placeholderKey);
            HashMap hashMap = sCache;
            fenreNexAnalyzer = (FenreNexAnalyzer) hashMap.get(analyzerKey);
            sKey = new PrivacyKey("fenrenex");
            LocalModelManager modelManager = LocalModelManager.getInstance();
            try {
                // getCanonicalPath can throw IOException, and the lookup can throw AIException;
                // both end in the "Missing model." exception below.
                modelPath = modelManager.getRecentModelFile(sKey).getCanonicalPath();
                if (fenreNexAnalyzer == null) {
                    fenreNexAnalyzer = new FenreNexAnalyzer(appContext);
                    hashMap.put(analyzerKey, fenreNexAnalyzer);
                }
                FenreNexEngine aiFenreNexEngine = FenreNexEngine.Holder.INSTANCE;
                Context context = appContext.context;
                synchronized (aiFenreNexEngine) {
                    FenreNexCreator creator = FenreNexCreator.Holder.INSTANCE;
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        // The application context is preferred so the creator does not hold on to
                        // an activity; the raw context is used only when getApplicationContext
                        // returns null.
                        creator.context = applicationContext == null ? context : applicationContext;
                        DefaultZaldaRio.InstanceHolder.instance.resolveError(context, creator);
                    } else {
                        throw new IllegalArgumentException("applicationContext can't be null");
                    }
                }
                Bundle bundle = appContext.getBundle();
                // The same service-name entry is written in analyseFrame, so both initialize calls
                // get matching bundles.
                bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-FenreNex:1.3.0.300");
                if (aiFenreNexEngine.initialize(new NamedBundle(bundle, modelPath)) < 0) {
                    Logger2.error("create|Initial failed.");
                }
            } catch (AIException | IOException e) {
                Logger2.error(LogUtil.newBuilder("create AIFenreNexAnalyzer error: ").append(e.getMessage()).toString());
                throw new IllegalArgumentException("Missing model.");
            }
        }
        return fenreNexAnalyzer;
    }

    /**
     * Converts the engine's stored face templates. A null delegate, a delegate that is not a
     * RemoteDelegate, or an exception each give an empty list, and conversion happens after the
     * lock is released.
     */
    public static ArrayList getAllTemplates() {
        ArrayList<FaceResult> arrayList;
        FenreNexEngine aiFenreNexEngine = FenreNexEngine.Holder.INSTANCE;
        synchronized (aiFenreNexEngine) {
            IInterface dynamicDelegate = FenreNexCreator.Holder.INSTANCE.getDynamicDelegate();
            if (dynamicDelegate == null) {
                Logger2.error("getAllFaceTemplates|delegate is null, return!");
                arrayList = new ArrayList<>();
            } else {
                try {
                    if (dynamicDelegate instanceof RemoteDelegate) {
                        arrayList = ((RemoteDelegate) dynamicDelegate).getFaces();
                    } else {
                        arrayList = new ArrayList<>();
                    }
                } catch (Exception e) {
                    Logger2.error("getAllFaceTemplates|has exception: " + e);
                    arrayList = new ArrayList<>();
                }
            }
        }
        return convertResults(arrayList);
    }

    /**
     * Same delegate path as getAllTemplates but for metadata keyed by string. Each list is
     * converted one by one, and a null list for a key becomes an empty list through
     * convertResults.
     */
    public static HashMap getBackAddFaces() {
        Map<String, List<FaceResult>> map;
        HashMap<String, ArrayList<FaceInfo>> hashMap = new HashMap<>();
        FenreNexEngine aiFenreNexEngine = FenreNexEngine.Holder.INSTANCE;
        synchronized (aiFenreNexEngine) {
            IInterface dynamicDelegate = FenreNexCreator.Holder.INSTANCE.getDynamicDelegate();
            if (dynamicDelegate == null) {
                Logger2.error("getBackAddFaces|delegate is null, return!");
                map = new HashMap<>();
            } else {
                try {
                    if (dynamicDelegate instanceof RemoteDelegate) {
                        map = ((RemoteDelegate) dynamicDelegate).getMetadata();
                    } else {
                        map = new HashMap<>();
                    }
                } catch (Exception e) {
                    Logger2.error("getBackAddFaces|has exception: " + e);
                    map = new HashMap<>();
                }
            }
        }
        for (String str : map.keySet()) {
            hashMap.put(str, convertResults(map.get(str)));
        }
        return hashMap;
    }

    /**
     * Detects faces in one bitmap and stamps the frame with the caller's timestamp. The engine is
     * initialized here on first use, because this is the only place the initialized flag is set;
     * if the service is not available, initialization fails, the delegate is missing, or detection
     * throws, the result is an empty list.
     */
    public final ArrayList analyseFrame(long timestamp, Bitmap bitmap) {
        FenreNexEngine engine;
        Context context;
        int logLevel = Logger2.logLevel;
        if (TextUtils.isEmpty(modelPath)) {
            Logger2.error("analyseFrame|model is null!");
            throw new IllegalArgumentException("Missing model.");
        }
        Bundle bundle = this.options.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:video-editor-ai", "video-editor-ai-FenreNex:1.3.0.300");
        NamedBundle namedBundle = new NamedBundle(bundle, modelPath);
        engine = FenreNexEngine.Holder.INSTANCE;
        context = this.options.context;
        BitmapFrame bitmapFrame = new BitmapFrame();
        bitmapFrame.bitmap = bitmap;
        bitmapFrame.timestamp = timestamp;
        ArrayList<FaceResult> arrayList;
        synchronized (engine) {
            ZaldaRio gate = DefaultZaldaRio.InstanceHolder.instance;
            FenreNexCreator fenreNexCreator = FenreNexCreator.Holder.INSTANCE;
            // The availability check runs on every frame, before any initialization attempt.
            if (gate.checkAvailable(context, fenreNexCreator)) {
                if (!engine.initialized) {
                    if (engine.initialize(namedBundle) >= 0) {
                        engine.initialized = true;
                    }
                }
                if (engine.initialized) {
                    IInterface dynamicDelegate = fenreNexCreator.getDynamicDelegate();
                    if (dynamicDelegate == null) {
                        Logger2.error("detectFromRemote|delegate is null, return!");
                        arrayList = new ArrayList<>();
                    } else {
                        try {
                            if (dynamicDelegate instanceof RemoteDelegate) {
                                arrayList = ((RemoteDelegate) dynamicDelegate).detectFaces(bitmapFrame, namedBundle);
                            } else {
                                arrayList = new ArrayList<>();
                            }
                        } catch (Exception e) {
                            Logger2.error("detectFromRemote|has exception: " + e);
                            arrayList = new ArrayList<>();
                        }
                    }
                } else {
                    Logger2.error("detectFromRemote|is not initialed, return!");
                    arrayList = new ArrayList<>();
                }
            } else {
                Logger2.error("detectFromRemote|APK is not available, return!");
                arrayList = new ArrayList<>();
            }
        }
        ArrayList<FaceInfo> results = convertResults(arrayList);
        if (results.isEmpty()) {
            Logger2.error("analyseFrame|results is empty!");
        }
        return results;
    }

    public FenreNexAnalyzer(AppContext appContext) {
        this.options = appContext;
    }

    /**
     * Maps each FaceResult to a FaceInfo and uses its type field as the track id; for example, two
     * results with types 3 and 5 give two FaceInfo objects with track ids 3 and 5, in the same
     * order. A null input logs a warning and returns an empty list. The elapsed milliseconds are
     * logged at debug level.
     */
    public static final ArrayList<FaceInfo> convertResults(List<FaceResult> list) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<FaceInfo> arrayList = new ArrayList<>();
        if (list == null) {
            Logger2.warn("convert|result is null!");
            return new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            FaceResult faceResult = list.get(i);
            float left = faceResult.left;
            float top = faceResult.top;
            float right = faceResult.right;
            float bottom = faceResult.bottom;
            arrayList.add(new FaceInfo(faceResult.type, left, top, right, bottom, faceResult.faces));
        }
        Logger2.debug(LogUtil.newBuilder("convertResult timeCost: ")
                .append(System.currentTimeMillis() - currentTimeMillis).append("ms")
                .toString());
        return arrayList;
    }
}
