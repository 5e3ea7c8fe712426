/*
 * Holds the highlights engine's InitResultHolder and reports the environment when constructed.
 * reportEvent sends the milliseconds elapsed since createTime, the given id and a reason under a
 * fixed event name.
 */
package ai.features;

import ai.detect.EnvironmentEvent;
import ai.detect.InitResultHolder;
import app.util3.ClassLock;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;

public final class VideoSelection {
    /**
     * What the highlights engine's download and engine start tell their caller (SelectionInitCallback).
     */
    public interface DownloadCallback extends videodetect.EngineListener {
    }

    /**
     * init InitResultHolder
     */
    public InitResultHolder engine;

    public VideoSelection() {
        engine = new InitResultHolder();
        EnvironmentEvent.report(HVEAIApplication.a);
    }

    public static void reportEvent(String eventId, long createTime, String reason) {
        long duration = System.currentTimeMillis() - createTime;
        ClassLock.reportResult(duration, eventId, "AiVideoSelection_AiVideoSelection", reason);
    }
}
