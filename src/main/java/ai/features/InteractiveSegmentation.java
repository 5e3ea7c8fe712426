/*
 * Starts the segmentation engine by loading its model through ModelLoader, with an
 * EngineInitListener that ties together the engine, a wrapping listener and the start time. The
 * wrapper forwards progress and success unchanged. It replaces every download error code with
 * 20120 and reports a model-download failure event. initialize creates a new engine first when the
 * field is null.
 */
package ai.features;

import ai.detect.ApiUsageEvent;
import ai.detect.EnvironmentEvent;
import ai.detect.ErrorCodeEvent;
import ai.detect.SegmentEngine;
import ai.detect.EngineInitListener;
import core.AppContext;
import app.segment.ModelLoader;
import app.util3.ClassLock;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import app.util3.Logger2;
import java.util.regex.Pattern;

public final class InteractiveSegmentation {

    private static final String EVENT_API_SEG = "AiInteractiveSeg_Segmentation";
    private static final String EVENT_MODEL_DOWNLOAD = "AiInteractiveSeg_modelDownload";

    public SegmentEngine engine;

    public InteractiveSegmentation() {
        engine = new SegmentEngine();
        EnvironmentEvent.report(HVEAIApplication.a);
    }

    /**
     * Method description: engine Initialization
     */
    public final void initialize(SegmentationListener listener) {
        if (engine == null) {
            engine = new SegmentEngine();
        }
        // Captured before the listener is built, so this load stays bound to this engine even if
        // the field is later replaced.
        SegmentEngine segmentEngine = engine;
        SegmentationListener downloadListener = new SegmentationListener() {
            @Override
            public void onProgress(int progress) {
                Pattern pattern = Logger2.PATTERN;
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(int retCode, String retMsg) {
                Pattern pattern = Logger2.PATTERN;
                if (listener != null) {
                    // The caller receives 20120 whatever retCode was; the message is kept but the
                    // original code is dropped.
                    listener.onError(20120, retMsg);
                }
                ApiUsageEvent.report(false, EVENT_MODEL_DOWNLOAD, 0.0, "23920", 1.0, 0.0);
                ErrorCodeEvent.reportErrorCode("23920");
            }

            @Override
            public void onSuccess() {
                Pattern pattern = Logger2.PATTERN;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        };
        Logger2.info("enter initialize");
        // Passed to EngineInitListener together with the engine and the wrapping listener.
        long startTime = System.currentTimeMillis();
        AppContext appContext = AppContext.getInstance();
        new ModelLoader(appContext).loadModel(new EngineInitListener(segmentEngine, downloadListener, startTime));
    }

    public static void reportEvent(String apiName, long createTime, String eventId) {
        // Duration runs from createTime to now in milliseconds and is reported under the
        // segmentation event name.
        long duration = System.currentTimeMillis() - createTime;
        ClassLock.reportResult(duration, apiName, EVENT_API_SEG, eventId);
    }

}
