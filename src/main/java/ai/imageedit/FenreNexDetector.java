/*
 * Detects faces over a list of timeline ranges, one range at a time, and reads the cached face
 * boxes back for playback and for the UI. detectFaces starts a FaceDetectRunnable for the first
 * range with a step callback. When that step's progress arrives with detectDone set, the range is
 * removed and detectFaces recurses on the rest, folding each step's progress into one overall
 * percentage. Results live as files under FACE_DIR, one folder per project and file key, and the
 * static accessors let collaborators read and update the shared counters, the engine and the done
 * flag.
 */
package ai.imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.gson.Gson;
import analytics.AppContextHolder;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.util.HVEUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import anim.curve.TimedFloat;
import app.callback2.TransferCallback;
import app.editor.util.EditorUtils;
import app.fenrenex.FaceInfo;
import app.fenrenex.FenreNexAnalyzer;
import app.util3.FileUtils;
import app.util3.Logger2;
import logutil.LogUtil;
import codec.Base64Codec;
import config.PathConfig;
import effect.TimelineRange;
import effect.TrackState;
import fenrenex.RemoteDelegate;
import nornemex.FenreNexCreator;
import nornemex.FenreNexEngine;
import com.google.gson.reflect.TypeToken;
import hmsutil.BitmapCodec;

public final class FenreNexDetector {
    public static final String FACE_DIR;
    public static final String FACE_RELATIVE_DIR;
    public FenreNexAnalyzer engine;
    /**
     * Set before each step and cleared when a step finishes; read through isFirstRun.
     */
    public boolean firstRun = true;
    /**
     * finishedProgress sums the progress of completed steps and totalProgress is the divisor for
     * the overall percentage; a total of 0 suppresses overall progress.
     */
    public int totalProgress = 0;
    public int finishedProgress = 0;
    /**
     * Set through setDetectDone; the step callback consumes it to move on to the next range.
     */
    public boolean detectDone = false;
    public int frameCount = 0;
    /**
     * Accumulates engine creation and detection time, and the final statistics report it minus
     * baseCostMs.
     */
    public long detectCostMs = 0L;
    public long baseCostMs = 0L;
    /**
     * faceInputs only decides whether the final cache write happens; detectInputs is the list that
     * is actually written.
     */
    public ArrayList faceInputs = new ArrayList<>();
    public List<TimelineRange> detectInputs = new ArrayList<>();
    public final Context context = AppContextHolder.appContext;
    public String projectId;

    static {
        String filesDir = String.valueOf(AppContextHolder.appContext.getFilesDir());
        String separator = File.separator;
        PathConfig.init();
        FACE_DIR = filesDir + separator + PathConfig.getRootPath() + "content/face";
        PathConfig.init();
        // Ends in a separator, unlike FACE_DIR, so callers append the project id directly.
        FACE_RELATIVE_DIR = separator + PathConfig.getRootPath() + "content/face/";
    }

    public FenreNexDetector(HuaweiVideoEditor editor) {
        // "noId" stays when no editor is given.
        this.projectId = "noId";
        if (editor != null) {
            this.projectId = editor.t;
        }
    }

    /**
     * Collects face boxes for each range from its cache file, maps their frame times onto the
     * asset's timeline and returns at most the first 20 boxes overall. A range whose file is
     * missing, or whose JSON parses to null, adds nothing.
     */
    public final ArrayList getUiFaceBoxes(List list, com.huawei.hms.videoeditor.sdk.asset.d visibleAsset) {
        Logger2.logDebug("enter UI getFaceBox");
        ArrayList arrayList = new ArrayList<>();
        for (TimelineRange timelineRange : (List<TimelineRange>) list) {
            String separator = File.separator;
            // The folder is the project id and the file key, and the file name combines the start
            // time, the end time and "face" through d.e.
            String boxPath = android.support.v4.media.session.d.e(LogUtil.newBuilder(FACE_DIR + separator
                    + this.projectId + separator + FileUtils.getFileKey(new File(timelineRange.id), true))
                    .append(separator).append(timelineRange.startTime), timelineRange.endTime, "face");
            if (androidx.compose.animation.b_2.f(boxPath)) {
                String json = com.huawei.hms.videoeditor.sdk.util.k_2.z(boxPath);
                List boxes = (List) new Gson().fromJson(json, new FaceBoxListType().getType());
                if (boxes != null) {
                    if (visibleAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c) {
                        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = (com.huawei.hms.videoeditor.sdk.asset.c) visibleAsset;
                        for (TrackState trackState : (List<TrackState>) boxes) {
                            if (trackState != null && Long.valueOf(trackState.timestamp) != null) {
                                long frameTime = Long.valueOf(trackState.timestamp);
                                // Map the frame time onto the asset's timeline; -1 when no speed point matches
                                long timelineTime;
                                findTime: {
                                    // When o1() is true, the first speed point whose value × 1000
                                    // is at least frameTime supplies its timestamp. If none
                                    // qualifies, the box keeps its previous timelineTime.
                                    if (videoAsset.o1()) {
                                        Iterator<TimedFloat> iterator = videoAsset.J0.iterator();
                                        TimedFloat timedFloat;
                                        do {
                                            if (!iterator.hasNext()) {
                                                timelineTime = -1L;
                                                break findTime;
                                            }
                                            timedFloat = iterator.next();
                                        } while (!(frameTime <= timedFloat.value * 1000.0F));
                                        timelineTime = timedFloat.timestamp;
                                    } else {
                                        // Otherwise the time is scaled linearly: frameTime 5000
                                        // with p 1 and A 2 gives (5 − 1) / 2 = 2, and n is added
                                        // below.
                                        timelineTime = (long) ((frameTime * 1.0F / 1000.0F - videoAsset.p) * 1.0F
                                                / videoAsset.A);
                                    }
                                }
                                // n is added only when a non-negative time was found; otherwise
                                // the earlier value stays.
                                trackState.offset = timelineTime < 0L ? trackState.offset
                                        : timelineTime + videoAsset.n;
                            }
                        }
                    } else if (visibleAsset instanceof HVEImageAsset) {
                        Iterator iterator = boxes.iterator();
                        // Still images put every box at the asset's n.
                        while (iterator.hasNext()) {
                            ((TrackState) iterator.next()).offset = visibleAsset.n;
                        }
                    }
                    Logger2.logDebug("UI read faceBoxes success");
                    arrayList.addAll(boxes);
                }
            }
        }
        ArrayList arrayList2 = new ArrayList<>();
        // The cap counts across all ranges, so boxes from earlier ranges are kept first.
        if (arrayList.size() > 20) {
            arrayList2.addAll(arrayList.subList(0, 20));
        } else {
            arrayList2.addAll(arrayList);
        }
        return arrayList2;
    }

    /**
     * Returns the face list parsed from the cache, or null when b_2.f rejects the path. Videos use
     * one file per timeUs; when HVEUtil.d(path) is true, a single file named "00face" is used
     * instead.
     */
    public final List<FaceInfo> getFaceBox(long timeUs, String path) {
        Logger2.logDebug("enter getFaceBox");
        boolean isPicture = HVEUtil.d(path);
        String separator = File.separator;
        String faceDir = FACE_DIR + separator + this.projectId + separator
                + FileUtils.getFileKey(new File(path), true);
        String boxPath;
        if (!isPicture) {
            boxPath = LogUtil.newBuilder(faceDir).append(separator).append(timeUs).toString();
        } else {
            boxPath = LogUtil.concat(LogUtil.newBuilder(faceDir), separator, "00face");
        }
        if (androidx.compose.animation.b_2.f(boxPath)) {
            String json = com.huawei.hms.videoeditor.sdk.util.k_2.A(boxPath);
            List list = (List) new Gson().fromJson(json, new FaceInfoListType().getType());
            Logger2.logDebug("read faceBoxes success");
            return list;
        }
        return null;
    }

    /**
     * Handles one range per call and recurses through the step callback until the list is empty.
     * The list passed in is changed in place as each finished range is removed.
     */
    public final void detectFaces(List<TimelineRange> list, TransferCallback callback) {
        // An empty list ends the chain: progress 100 is sent and the counters are reset. If any
        // face inputs were gathered, detectInputs is saved under the project's input folder with a
        // fresh UUID as its name before the statistics are sent.
        if (list.isEmpty() && callback == null) {
            return;
        }
        if (list.isEmpty() && callback != null) {
            callback.onStateChanged(100);
            this.finishedProgress = 0;
            this.totalProgress = 0;
            ArrayList inputs = this.faceInputs;
            if (inputs != null && inputs.size() > 0) {
                try {
                    com.huawei.hms.videoeditor.sdk.util.k_2.k(com.huawei.hms.videoeditor.sdk.util.k_2.b(this.context,
                            new StringBuilder().append(FACE_RELATIVE_DIR).append(this.projectId)
                                    .append(File.separator).append("input").toString(),
                            EditorUtils.generateUuid()), this.detectInputs);
                    Logger2.logDebug("cache aiFaceInputs success");
                } catch (com.huawei.hms.videoeditor.sdk.util.k_2.c | com.huawei.hms.videoeditor.sdk.util.k_2.b_2 | IOException e11) {
                    // A save error is reported, but the statistics still follow.
                    Logger2.logDebug(LogUtil.newBuilder("serialThreadDetect: ").append(e11.getMessage()).toString());
                    callback.onError(20101, "serialThreadDetect: " + e11.getMessage());
                }
                if (this.faceInputs.size() > 20) {
                    this.faceInputs.subList(0, 20);
                }
                callback.onProgress(this.frameCount, this.detectCostMs - this.baseCostMs);
                return;
            }
            // No gathered inputs means no face was found across all ranges.
            callback.onError(20113, "No face is identified.");
            return;
        }
        this.firstRun = true;
        TimelineRange current = list.get(0);
        TransferCallback stepCallback = new TransferCallback() {
            @Override
            public final void onStateChanged(int progress) {
                FenreNexDetector detector = FenreNexDetector.this;
                // Example: finishedProgress 100, step progress 50 and totalProgress 300 give 150 ×
                // 100 / 300 = 50.
                int overall = detector.finishedProgress + progress;
                TransferCallback outer = callback;
                if (outer != null) {
                    int total = detector.totalProgress;
                    if (total != 0) {
                        outer.onStateChanged(overall * 100 / total);
                    }
                }
                // Only progress that arrives with detectDone set advances the chain, and that
                // step's progress is added to finishedProgress before the next range starts.
                if (detector.detectDone) {
                    detector.finishedProgress += progress;
                    detector.detectDone = false;
                    detector.firstRun = false;
                    List remaining = list;
                    // remove matches by equality on the range taken at the start of this call.
                    remaining.remove(current);
                    detector.detectFaces(remaining, outer);
                }
            }

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onProgress(int count, long costMs) {
            }

            // Errors are forwarded but do not advance to the next range.
            @Override
            public final void onError(int code, String message) {
                TransferCallback outer = callback;
                if (outer != null) {
                    outer.onError(code, message);
                }
            }
        };
        Logger2.logDebug("enter startVideoFaceDetect");
        // An empty path starts no thread and calls no callback, so the chain stops here.
        if (current.id.isEmpty()) {
            Logger2.logDebug("VideoPath is null");
        } else {
            String fileKey = FileUtils.getFileKey(new File(current.id), true);
            // Engine state is cleared before each range's thread starts.
            clearEngine();
            new Thread(new FaceDetectRunnable(this, current, stepCallback, fileKey)).start();
        }
    }

    public final void clearEngine() {
        if (this.engine != null) {
            // Runs under the lock of the shared engine holder.
            synchronized (FenreNexEngine.Holder.INSTANCE) {
                Logger2.info("clear|Enter!");
                IInterface delegate = FenreNexCreator.Holder.INSTANCE.getDynamicDelegate();
                clear: {
                    String message;
                    // A null delegate or an exception is only logged, and delegates other than
                    // RemoteDelegate are left alone.
                    if (delegate == null) {
                        message = "clear|delegate is null, return!";
                    } else {
                        try {
                            if (delegate instanceof RemoteDelegate) {
                                ((RemoteDelegate) delegate).clear();
                            }
                            break clear;
                        } catch (Exception e1) {
                            message = "clear|has exception: " + e1;
                        }
                    }
                    Logger2.error(message);
                }
            }
        }
    }

    public final void stopEngine() {
        // Stops the shared engine service only when an engine was created. Failures are handed to
        // b_2.g and not rethrown.
        FenreNexAnalyzer current = this.engine;
        if (current != null) {
            Logger2.info("stop|Enter!");
            try {
                FenreNexEngine service = FenreNexEngine.Holder.INSTANCE;
                Context engineContext = current.options.context;
                service.stop();
            } catch (Exception e1) {
                androidx.collection.b_2.g("exception:", e1);
            }
        }
    }

    public static String getRelativeFaceDir() {
        return FACE_RELATIVE_DIR;
    }

    public static String encodeBitmap(Bitmap bitmap) {
        // BitmapCodec turns the bitmap into bytes, which are Base64-encoded with flag 2.
        return Base64Codec.encodeToString(BitmapCodec.toBytes(bitmap), 2);
    }

    public static FenreNexAnalyzer getEngine(FenreNexDetector detector) {
        return detector.engine;
    }

    public static void setDetectDone(FenreNexDetector detector) {
        detector.detectDone = true;
    }

    public static void setDetectCostMs(FenreNexDetector detector, long detectCostMs) {
        detector.detectCostMs = detectCostMs;
    }

    public static long getDetectCostMs(FenreNexDetector detector) {
        return detector.detectCostMs;
    }

    public static String getCacheDir() {
        return FACE_DIR;
    }

    public static String getProjectId(FenreNexDetector detector) {
        return detector.projectId;
    }

    public static List getFaceBoxCache(FenreNexDetector detector) {
        return detector.faceInputs;
    }

    public static void incrementFrameCount(FenreNexDetector detector) {
        detector.frameCount++;
    }

    public static boolean isFirstRun(FenreNexDetector detector) {
        return detector.firstRun;
    }

    public static Context getContext(FenreNexDetector detector) {
        return detector.context;
    }

    /**
     * Subclassing captures the full generic list type, which getType hands to Gson for parsing.
     */
    public static final class FaceBoxListType extends TypeToken<List<TrackState>> {
    }

    public static final class FaceInfoListType extends TypeToken<List<FaceInfo>> {
    }
}
