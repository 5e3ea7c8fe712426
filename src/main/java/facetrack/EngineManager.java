/*
 * Holds the AppContext used when callbacks create the engine, plus static model info and a manager
 * read by DetectCallbackAdapter.
 */
package facetrack;

import core.AppContext;
import ai.localmodel.LocalModelManager;

public final class EngineManager {

    public static AppInfo appInfo;
    public static LocalModelManager modelManager;

    public final AppContext appContext;

    public interface InitListener {
        void setEngine(DetectEngine detectEngine);
    }

    public EngineManager(AppContext appContext) {
        this.appContext = appContext;
    }
}
