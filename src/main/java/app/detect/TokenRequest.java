package app.detect;

import java.util.Map;

/**
 * The body of a cloud AI start or colorize request: the uploaded file's id and the task's extra
 * parameters.
 */
public final class TokenRequest {
    public final String fileId;
    public final Map<String, Object> extraParams;

    public TokenRequest(String fileId, Map<String, Object> extraParams) {
        this.fileId = fileId;
        this.extraParams = extraParams;
    }
}
