/*
 * Creates a TimeLapseSession for a detect task to read, and reports the environment when the
 * holder is constructed.
 */
package ai.features;

import ai.detect.EnvironmentEvent;
import ai.detect.TimeLapseSession;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;

public final class TimeLapseEngineHolder {
    public TimeLapseSession analyzer;

    public TimeLapseEngineHolder() {
        analyzer = new TimeLapseSession();
        EnvironmentEvent.report(HVEAIApplication.a);
    }
}
