package app.detect;

import java.io.File;

import modelload.DownloadListener;
import response.ModelInfoResponse;

/**
 * Base of a model's descriptor: the name the model is stored and queried under, and the three
 * strategies its download uses (reading the local record, querying the server, naming the path).
 */
public abstract class MessageConverter {

    /** The model name in lower case. */
    public abstract String getModelName();

    public abstract com.google.common.primitives.b_2 getLocalModelHandler();

    public abstract com.google.common.primitives.b_2 getQueryHandler();

    public abstract com.google.common.hash.b_2 getPathHandler();

    public final String getName() {
        return getModelName();
    }

    public final com.google.common.primitives.b_2 getHandler() {
        return getLocalModelHandler();
    }

    /**
     * Hears this model's download: the cloud query's outcome, the file's progress and install, and
     * a model the cloud does not have. Each does nothing unless overridden.
     */
    public interface Callback extends DownloadListener {
        default void onQueryFailed(ModelInfoResponse response) {
        }

        default void onQueryFinished(ModelInfoResponse response) {
        }

        default void onModelNotFound(ModelInfoResponse response) {
        }

        @Override
        default void onProgress(int progress) {
        }

        @Override
        default void onSuccess(File file) {
        }

        @Override
        default void onError(Exception e) {
        }
    }

    public Callback callback = new Callback() {
    };

    public final Callback getCallback() {
        return callback;
    }
}
