/*
 * Holds an EngineHolder, stops its PrinoLiaAnalyzer on release and reports usage under a fixed
 * event name with a 221 prefix.
 */
package ai.features;

import ai.detect.AiResultEvent;
import ai.detect.ApiUsageEvent;
import ai.detect.EngineHolder;
import ai.detect.EnvironmentEvent;
import ai.detect.ErrorCodeEvent;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import app.util3.Logger2;
import prinolia.PrinoLiaAnalyzer;

public final class HeadSegmentation {
    private static final String EVENT_HEAD_SEG = "AiHeadSeg_Segmentation";

    public EngineHolder holder;

    public HeadSegmentation() {
        holder = new EngineHolder();
        EnvironmentEvent.report(HVEAIApplication.a);
    }

    /**
     * Method description: release Engine
     *
     */
    public final void releaseEngine() {
        Logger2.info("enter releaseEngine");
        EngineHolder holder = this.holder;
        // Dropping the holder afterwards makes later releaseEngine calls log an error instead of
        // stopping the analyzer again; unlike HairDyeing, no lock is taken.
        if (holder != null) {
            Logger2.info("enter release");
            PrinoLiaAnalyzer analyzer = holder.analyzer;
            if (analyzer != null) {
                analyzer.stop();
                holder.analyzer = null;
                Logger2.info("stop success");
            }
            this.holder = null;
        } else {
            Logger2.error("head seg engine is null!");
        }
    }

    public static void reportEvent(long createTime, String eventId) {
        // For example, eventId "01" is reported as "22101" in the usage event and in the
        // error-code event.
        eventId = "221".concat(eventId);
        ApiUsageEvent.report(false, EVENT_HEAD_SEG, 0.0, eventId, 1.0, 0.0);
        ErrorCodeEvent.reportErrorCode(eventId);
        AiResultEvent.report(false, EVENT_HEAD_SEG, createTime);

    }

}
