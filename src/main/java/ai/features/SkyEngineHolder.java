/*
 * Creates an AiEngine from the shared application object and reports the environment whenever a
 * holder is constructed.
 */
package ai.features;

import ai.detect.AiEngine;
import ai.detect.EnvironmentEvent;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;

public final class SkyEngineHolder {
    public AiEngine engine;

    public SkyEngineHolder() {
        engine = new AiEngine(HVEAIApplication.a);
        EnvironmentEvent.report(HVEAIApplication.a);
    }
}
