package errors;

import com.huawei.hms.network.file.api.exception.NetworkException;

/**
 * The file manager's failures as its callbacks receive them: an exception becomes a
 * NetworkException carrying its message.
 */
public final class ErrorResponses {
    private ErrorResponses() {
    }

    public static NetworkException fromException(Exception exception) {
        NetworkException error = new NetworkException(exception.getMessage());
        error.initCause(exception);
        return error;
    }
}
