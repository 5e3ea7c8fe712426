package app.cloud;

import java.util.Map;

/**
 * One cloud AI task: the file it works on (sessionId), the service (featureType: "ai-colorize",
 * "ai-colorize-image", "face-reenact", "ai-smile"), the caller's api key and the service's extra
 * parameters, sent with the start request.
 */
public final class TaskConfig {
    public final String sessionId;
    public final String featureType;
    public final String apiKey;
    public final Map<String, Object> extraParams;

    public TaskConfig(String sessionId, String featureType, String apiKey, Map<String, Object> extraParams) {
        this.sessionId = sessionId;
        this.featureType = featureType;
        this.apiKey = apiKey;
        this.extraParams = extraParams;
    }
}
