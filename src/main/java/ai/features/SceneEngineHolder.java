/*
 * Builds an AiEngine from the shared application object and reports the environment each time a
 * holder is constructed.
 */
package ai.features;

import ai.detect.AiEngine;
import ai.detect.EnvironmentEvent;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;

/**
 * 引擎持有
 */
public final class SceneEngineHolder {
    public AiEngine engine;

    public SceneEngineHolder() {
        engine = new AiEngine(HVEAIApplication.a);
        EnvironmentEvent.report(HVEAIApplication.a);
    }
}
